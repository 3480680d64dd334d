package parcel;

import android.graphics.Point;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormetor.android.stocks.features.all.product.usstocks.SafeParcelUtils;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.fido.fido2.api.common.TokenBinding$TokenBindingStatus;
import com.google.android.gms.fido.fido2.api.common.TokenBinding$UnsupportedTokenBindingStatusException;
import com.google.android.gms.fido.fido2.api.common.zzax;
import com.google.android.gms.fido.fido2.api.common.zzay;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.internal.mlkit_vision_barcode.zzad;
import com.google.android.gms.internal.mlkit_vision_barcode.zzaj;
import com.google.android.gms.internal.mlkit_vision_barcode.zze;
import com.google.android.gms.internal.mlkit_vision_barcode.zzf;
import com.google.android.gms.internal.mlkit_vision_barcode.zzg;
import com.google.android.gms.internal.mlkit_vision_barcode.zzh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzk;
import com.google.android.gms.internal.mlkit_vision_barcode.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode.zzn;
import com.google.android.gms.internal.mlkit_vision_barcode.zzo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzob;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzod;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoe;
import com.google.android.gms.internal.mlkit_vision_barcode.zzof;
import com.google.android.gms.internal.mlkit_vision_barcode.zzog;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoi;
import com.google.android.gms.internal.mlkit_vision_barcode.zzoj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzok;
import com.google.android.gms.internal.mlkit_vision_barcode.zzol;
import com.google.android.gms.internal.mlkit_vision_barcode.zzom;
import com.google.android.gms.internal.mlkit_vision_barcode.zzon;
import com.google.android.gms.internal.mlkit_vision_barcode.zzop;
import com.google.android.gms.internal.mlkit_vision_barcode.zzp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzpg;

/** Creator shared by several parcelable types; {@code kind} selects the type that is read. */
public final class ParcelCreator implements Parcelable.Creator {
  public final int kind;

  public ParcelCreator(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object[] newArray(int size) {
    switch (kind) {
      case 0:
        return new zzq[size];
      case 1:
        return new zzs[size];
      case 2:
        return new TokenBinding$TokenBindingStatus[size];
      case 3:
        return new zzay[size];
      case 4:
        return new ChannelIdValue[size];
      case 5:
        return new ErrorCode[size];
      case 6:
        return new zzn[size];
      case 7:
        return new zzo[size];
      case 8:
        return new zzp[size];
      case 9:
        return new zzad[size];
      case 10:
        return new zzaj[size];
      case 11:
        return new zze[size];
      case 12:
        return new zzob[size];
      case 13:
        return new zzon[size];
      case 14:
        return new zzop[size];
      case 15:
        return new zzoc[size];
      case 16:
        return new zzod[size];
      case 17:
        return new zzoe[size];
      case 18:
        return new zzof[size];
      case 19:
        return new zzog[size];
      case 20:
        return new zzoh[size];
      case 21:
        return new zzoi[size];
      case 22:
        return new zzoj[size];
      case 23:
        return new zzok[size];
      case 24:
        return new zzol[size];
      case 25:
        return new zzom[size];
      case 26:
        return new zzpg[size];
      case 27:
        return new com.google.android.gms.internal.mlkit_vision_barcode.zzq[size];
      case 28:
        return new zzf[size];
      default:
        return new zzg[size];
    }
  }

  @Override
  public final Object createFromParcel(Parcel parcel) {
    switch (kind) {
      case 0: {
        int no = SafeParcelUtils.readHeader(parcel);
        String str = null;
        boolean b = false;
        int intField3 = 0;
        int intField4 = 0;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              b = SafeParcelUtils.readBoolean(parcel, param);
              break;
            case '\u0002':
              str = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              intField3 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0004':
              intField4 = SafeParcelUtils.readInt(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzq(str, b, intField3, intField4);
      }
      case 1: {
        int no = SafeParcelUtils.readHeader(parcel);
        String str = null;
        IBinder binder = null;
        boolean boolField3 = false;
        boolean boolField4 = false;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              str = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0002':
              binder = SafeParcelUtils.readBinder(parcel, param);
              break;
            case '\u0003':
              boolField3 = SafeParcelUtils.readBoolean(parcel, param);
              break;
            case '\u0004':
              boolField4 = SafeParcelUtils.readBoolean(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzs(str, binder, boolField3, boolField4);
      }
      case 2: {
        String str = parcel.readString();

        try {
          return TokenBinding$TokenBindingStatus.fromString(str);
        } catch (TokenBinding$UnsupportedTokenBindingStatusException e) {
          throw new RuntimeException(e);
        }
      }
      case 3: {
        String str = parcel.readString();

        try {
          return zzay.zza(str);
        } catch (zzax e) {
          throw new RuntimeException(e);
        }
      }
      case 4: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField2 = 0;
        String stringField3 = null;
        String stringField4 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              stringField4 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new ChannelIdValue(intField2, stringField3, stringField4);
      }
      case 5:
        return ErrorCode.toErrorCode(parcel.readInt());
      case 6: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzn(stringField2, stringField3);
      }
      case 7: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzo(stringField2, stringField3);
      }
      case 8: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        int intField4 = 0;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              intField4 = SafeParcelUtils.readInt(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzp(stringField2, stringField3, intField4);
      }
      case 9: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField2 = 0;
        boolean b = false;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              b = SafeParcelUtils.readBoolean(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzad(intField2, b);
      }
      case 10: {
        int no = SafeParcelUtils.readHeader(parcel);
        long longField5 = 0L;
        int intField2 = 0;
        int intField3 = 0;
        int intField4 = 0;
        int intField6 = 0;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              intField3 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0004':
              intField4 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0005':
              longField5 = SafeParcelUtils.readLong(parcel, param);
              break;
            case '\u0006':
              intField6 = SafeParcelUtils.readInt(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzaj(longField5, intField2, intField3, intField4, intField6);
      }
      case 11: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField2 = 0;
        String[] strs = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              strs = SafeParcelUtils.readStringArray(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zze(strs, intField2);
      }
      case 12: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField1 = 0;
        String[] strs = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              intField1 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0002':
              strs = SafeParcelUtils.readStringArray(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzob(strs, intField1);
      }
      case 13: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField1 = 0;
        int intField6 = 0;
        String stringField2 = null;
        String stringField3 = null;
        byte[] bytes = null;
        Point[] points = null;
        zzog objectField7 = null;
        zzoj objectField8 = null;
        zzok objectField9 = null;
        zzom objectField10 = null;
        zzol objectField11 = null;
        zzoh objectField12 = null;
        zzod objectField13 = null;
        zzoe objectField14 = null;
        zzof objectField15 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              intField1 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004': {
              int size = SafeParcelUtils.readSize(parcel, param);
              int position = parcel.dataPosition();
              if (size != 0) {
                bytes = parcel.createByteArray();
                parcel.setDataPosition(position + size);
              } else {
                bytes = null;
              }
              break;
            }
            case '\u0005':
              points = (Point[]) SafeParcelUtils.readTypedArray(parcel, param, Point.CREATOR);
              break;
            case '\u0006':
              intField6 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0007':
              objectField7 = (zzog) SafeParcelUtils.readParcelable(parcel, param, zzog.CREATOR);
              break;
            case '\b':
              objectField8 = (zzoj) SafeParcelUtils.readParcelable(parcel, param, zzoj.CREATOR);
              break;
            case '\t':
              objectField9 = (zzok) SafeParcelUtils.readParcelable(parcel, param, zzok.CREATOR);
              break;
            case '\n':
              objectField10 = (zzom) SafeParcelUtils.readParcelable(parcel, param, zzom.CREATOR);
              break;
            case '\u000b':
              objectField11 = (zzol) SafeParcelUtils.readParcelable(parcel, param, zzol.CREATOR);
              break;
            case '\f':
              objectField12 = (zzoh) SafeParcelUtils.readParcelable(parcel, param, zzoh.CREATOR);
              break;
            case '\r':
              objectField13 = (zzod) SafeParcelUtils.readParcelable(parcel, param, zzod.CREATOR);
              break;
            case '\u000e':
              objectField14 = (zzoe) SafeParcelUtils.readParcelable(parcel, param, zzoe.CREATOR);
              break;
            case '\u000f':
              objectField15 = (zzof) SafeParcelUtils.readParcelable(parcel, param, zzof.CREATOR);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzon(intField1, stringField2, stringField3, bytes, points, intField6, objectField7, objectField8, objectField9, objectField10, objectField11, objectField12, objectField13, objectField14, objectField15);
      }
      case 14: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField1 = 0;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          if ((char)param != '\u0001') {
            SafeParcelUtils.skipField(parcel, param);
          } else {
            intField1 = SafeParcelUtils.readInt(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzop(intField1);
      }
      case 15: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        int intField4 = 0;
        int intField5 = 0;
        int intField6 = 0;
        boolean b = false;
        String str = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              intField1 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              intField3 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0004':
              intField4 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0005':
              intField5 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0006':
              intField6 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0007':
              b = SafeParcelUtils.readBoolean(parcel, param);
              break;
            case '\b':
              str = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzoc(intField1, intField2, intField3, intField4, intField5, intField6, b, str);
      }
      case 16: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        zzoc objectField6 = null;
        zzoc objectField7 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              stringField1 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              stringField4 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0005':
              stringField5 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0006':
              objectField6 = (zzoc) SafeParcelUtils.readParcelable(parcel, param, zzoc.CREATOR);
              break;
            case '\u0007':
              objectField7 = (zzoc) SafeParcelUtils.readParcelable(parcel, param, zzoc.CREATOR);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzod(stringField1, stringField2, stringField3, stringField4, stringField5, objectField6, objectField7);
      }
      case 17: {
        int no = SafeParcelUtils.readHeader(parcel);
        zzoi objectField1 = null;
        String stringField2 = null;
        String stringField3 = null;
        zzoj[] arrayField4 = null;
        zzog[] arrayField5 = null;
        String[] strs = null;
        zzob[] arrayField7 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              objectField1 = (zzoi) SafeParcelUtils.readParcelable(parcel, param, zzoi.CREATOR);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              arrayField4 = (zzoj[]) SafeParcelUtils.readTypedArray(parcel, param, zzoj.CREATOR);
              break;
            case '\u0005':
              arrayField5 = (zzog[]) SafeParcelUtils.readTypedArray(parcel, param, zzog.CREATOR);
              break;
            case '\u0006':
              strs = SafeParcelUtils.readStringArray(parcel, param);
              break;
            case '\u0007':
              arrayField7 = (zzob[]) SafeParcelUtils.readTypedArray(parcel, param, zzob.CREATOR);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzoe(objectField1, stringField2, stringField3, arrayField4, arrayField5, strs, arrayField7);
      }
      case 18: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField9 = null;
        String stringField10 = null;
        String stringField11 = null;
        String stringField12 = null;
        String stringField13 = null;
        String stringField14 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              stringField1 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              stringField4 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0005':
              stringField5 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0006':
              stringField6 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0007':
              stringField7 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\b':
              stringField8 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\t':
              stringField9 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\n':
              stringField10 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u000b':
              stringField11 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\f':
              stringField12 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\r':
              stringField13 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u000e':
              stringField14 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzof(stringField1, stringField2, stringField3, stringField4, stringField5, stringField6, stringField7, stringField8, stringField9, stringField10, stringField11, stringField12, stringField13, stringField14);
      }
      case 19: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField1 = 0;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              intField1 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              stringField4 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzog(stringField2, stringField3, stringField4, intField1);
      }
      case 20: {
        int no = SafeParcelUtils.readHeader(parcel);
        double doubleField1 = 0.0;
        double doubleField2 = 0.0;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              SafeParcelUtils.validateSizeAt(parcel, param, 8);
              doubleField1 = parcel.readDouble();
              break;
            case '\u0002':
              SafeParcelUtils.validateSizeAt(parcel, param, 8);
              doubleField2 = parcel.readDouble();
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzoh(doubleField1, doubleField2);
      }
      case 21: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        String stringField7 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              stringField1 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              stringField4 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0005':
              stringField5 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0006':
              stringField6 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0007':
              stringField7 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzoi(stringField1, stringField2, stringField3, stringField4, stringField5, stringField6, stringField7);
      }
      case 22: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField1 = 0;
        String str = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              intField1 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0002':
              str = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzoj(intField1, str);
      }
      case 23: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              stringField1 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzok(stringField1, stringField2);
      }
      case 24: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              stringField1 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzol(stringField1, stringField2);
      }
      case 25: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField1 = null;
        String stringField2 = null;
        int intField3 = 0;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              stringField1 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              intField3 = SafeParcelUtils.readInt(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzom(stringField1, stringField2, intField3);
      }
      case 26: {
        int no = SafeParcelUtils.readHeader(parcel);
        long longField5 = 0L;
        int intField1 = 0;
        int intField2 = 0;
        int intField3 = 0;
        int intField4 = 0;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0001':
              intField1 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              intField3 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0004':
              intField4 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0005':
              longField5 = SafeParcelUtils.readLong(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzpg(longField5, intField1, intField2, intField3, intField4);
      }
      case 27: {
        int no = SafeParcelUtils.readHeader(parcel);
        double doubleField18 = 0.0;
        int intField2 = 0;
        int intField5 = 0;
        boolean b = false;
        String stringField3 = null;
        String stringField4 = null;
        Point[] points = null;
        zzj objectField7 = null;
        zzm objectField8 = null;
        zzn objectField9 = null;
        zzp objectField10 = null;
        zzo objectField11 = null;
        zzk objectField12 = null;
        zzg objectField13 = null;
        zzh objectField14 = null;
        zzi objectField15 = null;
        byte[] bytes = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              stringField4 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0005':
              intField5 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0006':
              points = (Point[]) SafeParcelUtils.readTypedArray(parcel, param, Point.CREATOR);
              break;
            case '\u0007':
              objectField7 = (zzj) SafeParcelUtils.readParcelable(parcel, param, zzj.CREATOR);
              break;
            case '\b':
              objectField8 = (zzm) SafeParcelUtils.readParcelable(parcel, param, zzm.CREATOR);
              break;
            case '\t':
              objectField9 = (zzn) SafeParcelUtils.readParcelable(parcel, param, zzn.CREATOR);
              break;
            case '\n':
              objectField10 = (zzp) SafeParcelUtils.readParcelable(parcel, param, zzp.CREATOR);
              break;
            case '\u000b':
              objectField11 = (zzo) SafeParcelUtils.readParcelable(parcel, param, zzo.CREATOR);
              break;
            case '\f':
              objectField12 = (zzk) SafeParcelUtils.readParcelable(parcel, param, zzk.CREATOR);
              break;
            case '\r':
              objectField13 = (zzg) SafeParcelUtils.readParcelable(parcel, param, zzg.CREATOR);
              break;
            case '\u000e':
              objectField14 = (zzh) SafeParcelUtils.readParcelable(parcel, param, zzh.CREATOR);
              break;
            case '\u000f':
              objectField15 = (zzi) SafeParcelUtils.readParcelable(parcel, param, zzi.CREATOR);
              break;
            case '\u0010': {
              int size = SafeParcelUtils.readSize(parcel, param);
              int position = parcel.dataPosition();
              if (size != 0) {
                bytes = parcel.createByteArray();
                parcel.setDataPosition(position + size);
              } else {
                bytes = null;
              }
              break;
            }
            case '\u0011':
              b = SafeParcelUtils.readBoolean(parcel, param);
              break;
            case '\u0012':
              SafeParcelUtils.validateSizeAt(parcel, param, 8);
              doubleField18 = parcel.readDouble();
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new com.google.android.gms.internal.mlkit_vision_barcode.zzq(intField2, stringField3, stringField4, intField5, points, objectField7, objectField8, objectField9, objectField10, objectField11, objectField12, objectField13, objectField14, objectField15, bytes, b, doubleField18);
      }
      case 28: {
        int no = SafeParcelUtils.readHeader(parcel);
        int intField2 = 0;
        int intField3 = 0;
        int intField4 = 0;
        int intField5 = 0;
        int intField6 = 0;
        int intField7 = 0;
        boolean b = false;
        String str = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              intField2 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0003':
              intField3 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0004':
              intField4 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0005':
              intField5 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0006':
              intField6 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\u0007':
              intField7 = SafeParcelUtils.readInt(parcel, param);
              break;
            case '\b':
              b = SafeParcelUtils.readBoolean(parcel, param);
              break;
            case '\t':
              str = SafeParcelUtils.readString(parcel, param);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzf(intField2, intField3, intField4, intField5, intField6, intField7, b, str);
      }
      default: {
        int no = SafeParcelUtils.readHeader(parcel);
        String stringField2 = null;
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        String stringField6 = null;
        zzf objectField7 = null;
        zzf objectField8 = null;

        while (parcel.dataPosition() < no) {
          int param = parcel.readInt();
          switch ((char)param) {
            case '\u0002':
              stringField2 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0003':
              stringField3 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0004':
              stringField4 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0005':
              stringField5 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0006':
              stringField6 = SafeParcelUtils.readString(parcel, param);
              break;
            case '\u0007':
              objectField7 = (zzf) SafeParcelUtils.readParcelable(parcel, param, zzf.CREATOR);
              break;
            case '\b':
              objectField8 = (zzf) SafeParcelUtils.readParcelable(parcel, param, zzf.CREATOR);
              break;
            default:
              SafeParcelUtils.skipField(parcel, param);
          }
        }

        SafeParcelUtils.enforceNoOverread(parcel, no);
        return new zzg(stringField2, stringField3, stringField4, stringField5, stringField6, objectField7, objectField8);
      }
    }
  }
}
