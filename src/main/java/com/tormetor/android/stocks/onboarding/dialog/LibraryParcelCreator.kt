/*
 * Rebuilds Play services parcelables and a chart Entry from Parcels, with the target type chosen
 * by the creatorType passed to the constructor. createFromParcel and newArray switch on that same
 * number: values 7 and 9 to 28 each map to one class, and any other value, 8 included, goes to
 * zzo. Except for the Entry and binder branches, each branch reads the object header to get an end
 * position. It then loops over field headers, dispatching on the id, checks the end and calls the
 * constructor. writeGetServiceRequest is the one writer, and it produces what the
 * GetServiceRequest branch reads.
 */
package com.tormetor.android.stocks.onboarding.dialog

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader as SafeParcelUtils
import com.github.mikephil.charting.data.Entry
import com.google.android.gms.auth.TokenData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.zzo
import com.google.android.gms.internal.mlkit_vision_barcode.i6_2

import java.util.ArrayList
import java.util.Date

/**
 * The parcel creators of Play services and MPAndroidChart that the shrinker merged into the app's
 * [MultiParcelCreator]; the libraries ship their own. Moved here from that class, out of the build.
 */
class LibraryParcelCreator(val creatorType: Int) : Parcelable.Creator<Any> {

    /**
     * writeGetServiceRequest is kept in the companion and marked JvmStatic, so Java code can call
     * it as a static method of LibraryParcelCreator.
     */
    companion object {
        /**
         * Writes a GetServiceRequest in the layout that case 26 of createFromParcel reads back:
         * ids 1 to 8 and 10 to 15, and none for 9. The value from the first i6_2 call is handed to
         * the last one, so every field write must stay between those two calls.
         */
        @JvmStatic
        fun writeGetServiceRequest(request: GetServiceRequest, parcel: Parcel, flags: Int) {
            val header = i6_2.E(parcel, 20293)
            // Ids 1, 2, 3 and 13 share one call and come back through readInt in case 26. Ids 12
            // and 14 share another and come back through readBoolean.
            i6_2.w(parcel, 1, request.a_3)
            // The reader in case 26 dispatches by id, not by position, so the order of these
            // writes does not change what it rebuilds.
            i6_2.w(parcel, 2, request.b)
            i6_2.w(parcel, 3, request.c)
            // Ids 4 and 15 share a call and come back through createString in case 26.
            i6_2.z(parcel, 4, request.d)
            // Id 5 is written with a call of its own, and case 26 reads it back through
            // readIBinder.
            i6_2.v(parcel, 5, request.e)
            // flags is passed only for ids 6, 8, 10 and 11, which case 26 reads back as typed
            // arrays or a parcelable.
            i6_2.C(parcel, 6, request.f, flags)
            // Id 7 comes back in case 26 through createBundle.
            i6_2.t(parcel, 7, request.g)
            // Id 8 comes back in case 26 as an Account through createParcelable. Ids 6 and 10 come
            // back as typed arrays of Scope and Feature.
            i6_2.y(parcel, 8, request.h, flags)
            // Id 9 is never written here. Case 26 has no branch for it, so an id 9 in a parcel
            // would be skipped there as unknown.
            i6_2.C(parcel, 10, request.i, flags)
            // Ids 10 and 11 come from request.i and request.j, which case 26 passes as the ninth
            // and tenth constructor arguments.
            i6_2.C(parcel, 11, request.j, flags)
            // Id 12 comes from k and becomes field12, the eleventh constructor argument in case
            // 26.
            i6_2.s(parcel, 12, request.k)
            // Id 13 sits between the two booleans. Case 26 leaves it at 0 when it is missing.
            i6_2.w(parcel, 13, request.l)
            i6_2.s(parcel, 14, request.m)
            // Id 15 is the last field written, and it is the fourteenth and final constructor
            // argument in case 26.
            i6_2.z(parcel, 15, request.n)
            i6_2.H(parcel, header)
        }
    }

    /**
     * Returns an all-null array whose element type matches createFromParcel's branch for the same
     * creatorType. The cast to Array<Any?> is unchecked, so the runtime array keeps its specific
     * element type and will only accept elements of that type.
     */
    override fun newArray(size: Int): Array<Any?> {
        // Values 7 and 9 to 28 each name one class. 8 and every other value fall through to zzo,
        // which matches the else branch of createFromParcel.
        return when (creatorType) {
            // A size of 0 gives an empty array, and a negative size makes arrayOfNulls throw.
            7 -> arrayOfNulls<Entry>(size) as Array<Any?>
            9 -> arrayOfNulls<GoogleSignInOptionsExtensionParcelable>(size) as Array<Any?>
            10 -> arrayOfNulls<SignInConfiguration>(size) as Array<Any?>
            11 -> arrayOfNulls<GoogleSignInAccount>(size) as Array<Any?>
            12 -> arrayOfNulls<GoogleSignInOptions>(size) as Array<Any?>
            13 -> arrayOfNulls<SignInAccount>(size) as Array<Any?>
            14 -> arrayOfNulls<TokenData>(size) as Array<Any?>
            15 -> arrayOfNulls<CloudMessage>(size) as Array<Any?>
            // Arrays of zzd are made here, even though createFromParcel reads a zzd from a bare
            // binder with no object header.
            16 -> arrayOfNulls<zzd>(size) as Array<Any?>
            17 -> arrayOfNulls<Scope>(size) as Array<Any?>
            18 -> arrayOfNulls<Status>(size) as Array<Any?>
            19 -> arrayOfNulls<TelemetryData>(size) as Array<Any?>
            20 -> arrayOfNulls<MethodInvocation>(size) as Array<Any?>
            21 -> arrayOfNulls<zat>(size) as Array<Any?>
            22 -> arrayOfNulls<zav>(size) as Array<Any?>
            23 -> arrayOfNulls<RootTelemetryConfiguration>(size) as Array<Any?>
            24 -> arrayOfNulls<zzk>(size) as Array<Any?>
            25 -> arrayOfNulls<ConnectionTelemetryConfiguration>(size) as Array<Any?>
            26 -> arrayOfNulls<GetServiceRequest>(size) as Array<Any?>
            27 -> arrayOfNulls<ConnectionResult>(size) as Array<Any?>
            28 -> arrayOfNulls<Feature>(size) as Array<Any?>
            else -> arrayOfNulls<zzo>(size) as Array<Any?>
        }
    }

    /**
     * Each header-based branch calls ensureAtEnd before it constructs anything, so an object is
     * built only after its whole field range has been walked.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        // The when is used as a statement, and every branch returns from inside it.
        when (creatorType) {
            // Entry reads its own fields from the parcel, so its layout is defined by that class.
            7 -> return Entry(parcel)
            // Builds a GoogleSignInOptionsExtensionParcelable from two ints at ids 1 and 2 and a
            // Bundle at id 3.
            9 -> {
                // end marks where this object's data stops. The loop reads one header per field
                // until the position reaches it.
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var bundle: Bundle? = null
                var field1: Int = 0
                var field2: Int = 0
                // Fields may arrive in any order. If an id repeats, the later value overwrites the
                // earlier one, and a field that never appears keeps its initial value.
                while (parcel.dataPosition() < end) {
                    // Each field opens with an int header. The header is passed on to every reader
                    // call, which uses it to find the field's data length.
                    val header = parcel.readInt()
                    // Only the low 16 bits name the field. A header of 65539, for example, gives
                    // id 3. The whole header is still passed on to the SafeParcelUtils readers.
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId != 3) {
                        // Unknown ids are skipped rather than rejected, so an object carrying
                        // extra fields still loads.
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        // Reached only for id 3, because every other id was taken or skipped
                        // above.
                        bundle = SafeParcelUtils.createBundle(parcel, header)
                    }
                }
                // The final position is checked against end once the loop stops.
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // An absent field keeps its starting value: 0 for the ints and null for the
                // bundle.
                return GoogleSignInOptionsExtensionParcelable(field1, field2, bundle)
            }
            // Builds a SignInConfiguration from a string at id 2 and a GoogleSignInOptions at id
            // 5. Ids 1, 3, 4 and any others are skipped like unknown ids.
            10 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field2: String? = null
                var options: GoogleSignInOptions? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 2) {
                        field2 = SafeParcelUtils.createString(parcel, header)
                    } else if (fieldId != 5) {
                        // Only ids 2 and 5 are kept; because the test is inverted, the else branch
                        // is the one for id 5.
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        // The nested options are of the type built in case 12. The cast only
                        // narrows the declared type and still allows null.
                        options = SafeParcelUtils.createParcelable(parcel, header, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // Either argument is null when its id never appeared in the parcel.
                return SignInConfiguration(field2, options)
            }
            // Twelve ids map one to one onto the GoogleSignInAccount constructor. The strings, the
            // Uri and the scope list default to null, while the int and the long default to 0.
            11 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field1: Int = 0
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                // uri is the only nested parcelable in this branch, read at id 6 through
                // Uri.CREATOR.
                var uri: Uri? = null
                var field7: String? = null
                var field8: Long = 0L
                var field9: String? = null
                // The scope list at id 10 is built element by element with Scope.CREATOR. Its
                // elements are the type built in case 17.
                var scopes: ArrayList<Scope>? = null
                var field11: String? = null
                var field12: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // A when on the masked id stands in for the if-chain used in smaller branches.
                    // Ids outside 1 to 12 reach the else and are skipped.
                    when (header and 65535) {
                        1 -> field1 = SafeParcelUtils.readInt(parcel, header)
                        2 -> field2 = SafeParcelUtils.createString(parcel, header)
                        3 -> field3 = SafeParcelUtils.createString(parcel, header)
                        4 -> field4 = SafeParcelUtils.createString(parcel, header)
                        5 -> field5 = SafeParcelUtils.createString(parcel, header)
                        6 -> uri = SafeParcelUtils.createParcelable(parcel, header, Uri.CREATOR) as Uri?
                        7 -> field7 = SafeParcelUtils.createString(parcel, header)
                        // Id 8 is the one long field, so it is read with readLong rather than
                        // readInt.
                        8 -> field8 = SafeParcelUtils.readLong(parcel, header)
                        9 -> field9 = SafeParcelUtils.createString(parcel, header)
                        10 -> scopes = SafeParcelUtils.createTypedList(parcel, header, Scope.CREATOR)
                        11 -> field11 = SafeParcelUtils.createString(parcel, header)
                        12 -> field12 = SafeParcelUtils.createString(parcel, header)
                        else -> SafeParcelUtils.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The constructor receives ids 1 to 12 in order, whatever order they arrived in.
                return GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12)
            }
            // GoogleSignInOptions uses ids 1 to 10 in this order: an int, a scope list, an
            // Account, three booleans, two strings, an extension list and a final string.
            12 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field1: Int = 0
                // The three booleans for ids 4, 5 and 6 stay false when their ids are absent.
                var field4: Boolean = false
                var field5: Boolean = false
                var field6: Boolean = false
                var scopes: ArrayList<Scope>? = null
                var account: Account? = null
                var field7: String? = null
                var field8: String? = null
                // The extension list at id 9 holds the type built in case 9. It stays null if id 9
                // never appears.
                var extensions: ArrayList<GoogleSignInOptionsExtensionParcelable>? = null
                var field10: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        1 -> field1 = SafeParcelUtils.readInt(parcel, header)
                        2 -> scopes = SafeParcelUtils.createTypedList(parcel, header, Scope.CREATOR)
                        3 -> account = SafeParcelUtils.createParcelable(parcel, header, Account.CREATOR) as Account?
                        4 -> field4 = SafeParcelUtils.readBoolean(parcel, header)
                        5 -> field5 = SafeParcelUtils.readBoolean(parcel, header)
                        6 -> field6 = SafeParcelUtils.readBoolean(parcel, header)
                        7 -> field7 = SafeParcelUtils.createString(parcel, header)
                        8 -> field8 = SafeParcelUtils.createString(parcel, header)
                        9 -> extensions = SafeParcelUtils.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR)
                        10 -> field10 = SafeParcelUtils.createString(parcel, header)
                        else -> SafeParcelUtils.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The extension list goes through GoogleSignInOptions.q before construction
                // instead of being passed as read.
                return GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, GoogleSignInOptions.q(extensions), field10)
            }
            // SignInAccount keeps only ids 4, 7 and 8: two strings and a nested account of the
            // type built in case 11.
            13 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                // These two strings start non-empty-safe as "" rather than null, so a missing id 4
                // or 8 still yields a non-null value.
                var field8: String? = ""
                // account stays null when id 7 is absent, unlike the two strings declared beside
                // it.
                var account: GoogleSignInAccount? = null
                var field4: String? = ""
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    // Ids 4, 7 and 8 are tested in that order. Any other id, such as 1 to 3, 5 or
                    // 6, is skipped.
                    if (fieldId == 4) {
                        field4 = SafeParcelUtils.createString(parcel, header)
                    } else if (fieldId == 7) {
                        account = SafeParcelUtils.createParcelable(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                    } else if (fieldId != 8) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        field8 = SafeParcelUtils.createString(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments are ids 4, 7 and 8, in that order.
                return SignInAccount(field4, account, field8)
            }
            // TokenData uses ids 1 to 7: an int, a string, a nullable long, two booleans, a string
            // list and a string.
            14 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field2: String? = null
                var stringList: ArrayList<String>? = null
                var field7: String? = null
                var field4: Boolean = false
                var field5: Boolean = false
                // field3 is a nullable Long, so an absent or zero-length id 3 can leave it null
                // rather than 0.
                var field3: Long? = null
                var field1: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        1 -> field1 = SafeParcelUtils.readInt(parcel, header)
                        2 -> field2 = SafeParcelUtils.createString(parcel, header)
                        3 -> {
                            // size is the field's data length taken from its header, and it
                            // decides between null and a single long.
                            val size = SafeParcelUtils.readSize(parcel, header)
                            // Unlike the other longs in this file, id 3 is nullable. A zero-length
                            // field gives null; otherwise checkSize is given 8, the width of the
                            // one long read next.
                            if (size == 0) {
                                field3 = null
                            } else {
                                SafeParcelUtils.checkSize(parcel, size, 8)
                                // readLong consumes the 8 bytes checked above, so the position
                                // ends at the field's end.
                                field3 = parcel.readLong()
                            }
                        }
                        4 -> field4 = SafeParcelUtils.readBoolean(parcel, header)
                        5 -> field5 = SafeParcelUtils.readBoolean(parcel, header)
                        // createStringList reads id 6 as a list of strings, which stays null when
                        // absent.
                        6 -> stringList = SafeParcelUtils.createStringList(parcel, header)
                        7 -> field7 = SafeParcelUtils.createString(parcel, header)
                        else -> SafeParcelUtils.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 7.
                return TokenData(field1, field2, field3, field4, field5, stringList, field7)
            }
            // CloudMessage wraps only the Intent at id 1. A parcel without id 1 still yields a
            // CloudMessage, with a null Intent.
            15 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var intent: Intent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // Only id 1 is kept. Because the test is inverted, the else branch is the one
                    // that reads the Intent.
                    if ((65535 and header) != 1) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        intent = SafeParcelUtils.createParcelable(parcel, header, Intent.CREATOR) as Intent?
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                return CloudMessage(intent)
            }
            // This branch has no object header; the parcel holds a bare strong binder.
            16 -> return zzd(parcel.readStrongBinder())
            // Scope takes an int at id 1 and a string at id 2, which stay 0 and null when absent.
            17 -> {
                var field2: String? = null
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field1: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId != 2) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        field2 = SafeParcelUtils.createString(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                return Scope(field1, field2)
            }
            // Status reads ids 1 to 4 plus id 1000, an int far outside the others. Every id from 5
            // to 999 is skipped.
            18 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field1000: Int = 0
                var field1: Int = 0
                var field2: String? = null
                var pendingIntent: PendingIntent? = null
                var connectionResult: ConnectionResult? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // The mask gives 1000 for any header whose low 16 bits are 1000. For example,
                    // 66536, which carries 1 in its upper half, gives 1000.
                    val fieldId: Int = 65535 and header
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelUtils.createString(parcel, header)
                    } else if (fieldId == 3) {
                        // pendingIntent and connectionResult are nested parcelables. Both stay
                        // null when their ids are absent.
                        pendingIntent = SafeParcelUtils.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    } else if (fieldId == 4) {
                        connectionResult = SafeParcelUtils.createParcelable(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                    } else if (fieldId != 1000) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        field1000 = SafeParcelUtils.readInt(parcel, header)
                    }
                }
                // For example, a parcel with only id 1000 set to 1 and id 1 set to 8 gives
                // Status(1, 8, null, null, null).
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments run 1000, 1, 2, 3, 4, so id 1000 comes first.
                return Status(field1000, field1, field2, pendingIntent, connectionResult)
            }
            // TelemetryData takes an int at id 1 and, at id 2, a list of the MethodInvocation type
            // built in case 20.
            19 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var invocations: ArrayList<MethodInvocation>? = null
                var field1: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId != 2) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        invocations = SafeParcelUtils.createTypedList(parcel, header, MethodInvocation.CREATOR)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // A missing id 2 leaves the invocation list null, not empty.
                return TelemetryData(field1, invocations)
            }
            // MethodInvocation has nine ids: five ints, two longs and two strings. The locals are
            // declared out of order, but they are passed in id order.
            20 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field1: Int = 0
                var field6: String? = null
                var field7: String? = null
                // field4 and field5 are longs, read with readLong, and they start at 0 when
                // absent.
                var field4: Long = 0
                var field5: Long = 0
                var field3: Int = 0
                // A missing id 9 yields -1, while every other missing int here yields 0.
                var field9: Int = -1
                var field2: Int = 0
                var field8: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        1 -> field1 = SafeParcelUtils.readInt(parcel, header)
                        2 -> field2 = SafeParcelUtils.readInt(parcel, header)
                        3 -> field3 = SafeParcelUtils.readInt(parcel, header)
                        4 -> field4 = SafeParcelUtils.readLong(parcel, header)
                        5 -> field5 = SafeParcelUtils.readLong(parcel, header)
                        6 -> field6 = SafeParcelUtils.createString(parcel, header)
                        7 -> field7 = SafeParcelUtils.createString(parcel, header)
                        8 -> field8 = SafeParcelUtils.readInt(parcel, header)
                        9 -> field9 = SafeParcelUtils.readInt(parcel, header)
                        else -> SafeParcelUtils.skipUnknownField(parcel, header)
                    }
                }
                // For example, a parcel with only id 1 set to 5 and id 9 set to 2 gives the
                // arguments 5, 0, 0, 0, 0, null, null, 0, 2.
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 9.
                return MethodInvocation(field1, field2, field3, field4, field5, field6, field7, field8, field9)
            }
            // zat takes ids 1 to 4: an int, an Account, an int and a GoogleSignInAccount.
            21 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field1: Int = 0
                var account: Account? = null
                var field3: Int = 0
                var googleSignInAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId == 2) {
                        account = SafeParcelUtils.createParcelable(parcel, header, Account.CREATOR) as Account?
                    } else if (fieldId == 3) {
                        field3 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId != 4) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        // The account at id 4 is the type built in case 11, and it stays null when
                        // absent.
                        googleSignInAccount = SafeParcelUtils.createParcelable(parcel, header, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 4.
                return zat(field1, account, field3, googleSignInAccount)
            }
            // zav takes an int at id 1, a binder at id 2, a ConnectionResult at id 3 and two
            // booleans at ids 4 and 5. Id 2 is read with readIBinder, not as a parcelable.
            22 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field4: Boolean = false
                var field5: Boolean = false
                var connectionResult: ConnectionResult? = null
                var iBinder: IBinder? = null
                var field1: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId == 2) {
                        iBinder = SafeParcelUtils.readIBinder(parcel, header)
                    } else if (fieldId == 3) {
                        connectionResult = SafeParcelUtils.createParcelable(parcel, header, ConnectionResult.CREATOR) as ConnectionResult?
                    } else if (fieldId == 4) {
                        field4 = SafeParcelUtils.readBoolean(parcel, header)
                    } else if (fieldId != 5) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        field5 = SafeParcelUtils.readBoolean(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 5: an int, a binder, a ConnectionResult, then
                // two booleans.
                return zav(field1, iBinder, connectionResult, field4, field5)
            }
            // RootTelemetryConfiguration has ints at ids 1, 4 and 5 and booleans at ids 2 and 3,
            // which default to 0 or false.
            23 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field5: Int = 0
                var field4: Int = 0
                var field2: Boolean = false
                var field3: Boolean = false
                var field1: Int = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelUtils.readBoolean(parcel, header)
                    } else if (fieldId == 3) {
                        field3 = SafeParcelUtils.readBoolean(parcel, header)
                    } else if (fieldId == 4) {
                        field4 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId != 5) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        field5 = SafeParcelUtils.readInt(parcel, header)
                    }
                }
                // For example, id 1 set to 7, id 2 set to true and id 4 set to 3, with ids 3 and 5
                // absent, give the arguments 7, 3, 0, true, false.
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The constructor takes the ids in the order 1, 4, 5, 2, 3, not the order they are
                // read in.
                return RootTelemetryConfiguration(field1, field4, field5, field2, field3)
            }
            // zzk takes a Bundle at id 1, a Feature array at id 2, an int at id 3 and, at id 4,
            // the ConnectionTelemetryConfiguration type built in case 25.
            24 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field3: Int = 0
                var features: Array<Feature>? = null
                var connectionTelemetryConfiguration: ConnectionTelemetryConfiguration? = null
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        // Here id 1 is the bundle, unlike most objects in this file, where id 1 is
                        // an int.
                        bundle = SafeParcelUtils.createBundle(parcel, header)
                    } else if (fieldId == 2) {
                        // The Feature elements are the type built in case 28, and the array stays
                        // null when id 2 is absent.
                        features = SafeParcelUtils.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                    } else if (fieldId == 3) {
                        field3 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId != 4) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        connectionTelemetryConfiguration = SafeParcelUtils.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR) as ConnectionTelemetryConfiguration?
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 4: the bundle, the features, the int, then
                // the configuration.
                return zzk(bundle, features, field3, connectionTelemetryConfiguration)
            }
            // ConnectionTelemetryConfiguration holds a nested configuration at id 1, booleans at
            // ids 2 and 3, int arrays at ids 4 and 6, and an int at id 5.
            25 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field5: Int = 0
                var field6: IntArray? = null
                var field2: Boolean = false
                var field3: Boolean = false
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var field4: IntArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        // Id 1 holds the type built in case 23.
                        1 -> rootTelemetryConfiguration = SafeParcelUtils.createParcelable(parcel, header, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                        2 -> field2 = SafeParcelUtils.readBoolean(parcel, header)
                        3 -> field3 = SafeParcelUtils.readBoolean(parcel, header)
                        4 -> {
                            // A zero-length field leaves the array null. Otherwise the position is
                            // reset to the field's start plus its size after createIntArray,
                            // whatever that call consumed. For example, a field of size 12
                            // starting at 200 resumes at 212, where the next header is read.
                            val size = SafeParcelUtils.readSize(parcel, header)
                            // This is taken after readSize returns, so it marks where the array
                            // data begins rather than where the header began.
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                field4 = null
                            } else {
                                field4 = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        5 -> field5 = SafeParcelUtils.readInt(parcel, header)
                        6 -> {
                            // Handled the same way as id 4: a zero size gives null, otherwise
                            // reading resumes at the field's declared end.
                            val size = SafeParcelUtils.readSize(parcel, header)
                            val dataPosition = parcel.dataPosition()
                            if (size == 0) {
                                field6 = null
                            } else {
                                field6 = parcel.createIntArray()
                                parcel.setDataPosition(dataPosition + size)
                            }
                        }
                        else -> SafeParcelUtils.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 6. Either int array may be null when its
                // field was absent or had size zero.
                return ConnectionTelemetryConfiguration(rootTelemetryConfiguration, field2, field3, field4, field5, field6)
            }
            // Reads what writeGetServiceRequest writes. The ids arrive in the order written there,
            // but the when dispatches by id, so any order loads.
            26 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                // A missing id 6 or 10 falls back to GetServiceRequest.o or GetServiceRequest.p
                // rather than null. A missing id 7 falls back to a new empty Bundle.
                var scopes: Array<Scope>? = GetServiceRequest.o
                // bundle starts as a fresh Bundle on each call, so results built without id 7
                // never share one default Bundle.
                var bundle: Bundle? = Bundle()
                var features: Array<Feature>? = GetServiceRequest.p
                // apiFeatures takes the default before the loop runs, not the value read for id
                // 10. Without id 11 it stays GetServiceRequest.p, even when id 10 supplied a
                // different array.
                var apiFeatures: Array<Feature>? = features
                // The plain ints and booleans fall back to 0 and false, while field4, iBinder,
                // account and field15 fall back to null.
                var field1: Int = 0
                var field2: Int = 0
                var field3: Int = 0
                var field12: Boolean = false
                var field13 = 0
                var field14: Boolean = false
                var field4: String? = null
                var iBinder: IBinder? = null
                var account: Account? = null
                var field15: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header and 65535) {
                        1 -> field1 = SafeParcelUtils.readInt(parcel, header)
                        2 -> field2 = SafeParcelUtils.readInt(parcel, header)
                        3 -> field3 = SafeParcelUtils.readInt(parcel, header)
                        4 -> field4 = SafeParcelUtils.createString(parcel, header)
                        5 -> iBinder = SafeParcelUtils.readIBinder(parcel, header)
                        // Any id 6 that is present replaces the o default with whatever
                        // createTypedArray returns. Only a missing id 6 keeps the default.
                        6 -> scopes = SafeParcelUtils.createTypedArray(parcel, header, Scope.CREATOR) as Array<Scope>?
                        7 -> bundle = SafeParcelUtils.createBundle(parcel, header)
                        // Id 9 has no branch here, so it reaches the else and is skipped.
                        8 -> account = SafeParcelUtils.createParcelable(parcel, header, Account.CREATOR) as Account?
                        10 -> features = SafeParcelUtils.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        11 -> apiFeatures = SafeParcelUtils.createTypedArray(parcel, header, Feature.CREATOR) as Array<Feature>?
                        12 -> field12 = SafeParcelUtils.readBoolean(parcel, header)
                        13 -> field13 = SafeParcelUtils.readInt(parcel, header)
                        14 -> field14 = SafeParcelUtils.readBoolean(parcel, header)
                        15 -> field15 = SafeParcelUtils.createString(parcel, header)
                        else -> SafeParcelUtils.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow ids 1 to 8 and then 10 to 15. These are the same ids
                // writeGetServiceRequest writes.
                return GetServiceRequest(field1, field2, field3, field4, iBinder, scopes, bundle, account, features, apiFeatures, field12, field13, field14, field15)
            }
            // ConnectionResult takes ints at ids 1 and 2, a PendingIntent at id 3 and a string at
            // id 4. It is the type nested in cases 18 and 22.
            27 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field4: String? = null
                var field1: Int = 0
                var field2: Int = 0
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId == 3) {
                        pendingIntent = SafeParcelUtils.createParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    } else if (fieldId != 4) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        field4 = SafeParcelUtils.createString(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 4; the PendingIntent and the string stay null
                // when absent.
                return ConnectionResult(field1, field2, pendingIntent, field4)
            }
            // Feature takes a string at id 1, an int at id 2 and a long at id 3. Arrays of this
            // type appear in cases 24 and 26.
            28 -> {
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                var field1: String? = null
                var field2: Int = 0
                // A missing id 3 yields -1, not 0.
                var field3: Long = -1L
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    val fieldId: Int = header and 65535
                    if (fieldId == 1) {
                        field1 = SafeParcelUtils.createString(parcel, header)
                    } else if (fieldId == 2) {
                        field2 = SafeParcelUtils.readInt(parcel, header)
                    } else if (fieldId != 3) {
                        SafeParcelUtils.skipUnknownField(parcel, header)
                    } else {
                        field3 = SafeParcelUtils.readLong(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 3.
                return Feature(field1, field2, field3)
            }
            else -> {
                // Any creatorType not matched above, 8 included, builds zzo from six ids: a
                // string, two booleans, a binder at id 4 and two more booleans.
                var field2: Boolean = false
                var field3: Boolean = false
                var field5: Boolean = false
                var field6: Boolean = false
                var field1: String? = null
                var iBinder: IBinder? = null
                // The defaults above are only starting values. Header validation still happens
                // before any field is read.
                val end = SafeParcelUtils.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (65535 and header) {
                        1 -> field1 = SafeParcelUtils.createString(parcel, header)
                        2 -> field2 = SafeParcelUtils.readBoolean(parcel, header)
                        3 -> field3 = SafeParcelUtils.readBoolean(parcel, header)
                        // Id 4 holds a binder read with readIBinder, as in cases 22 and 26, and it
                        // stays null when absent.
                        4 -> iBinder = SafeParcelUtils.readIBinder(parcel, header)
                        5 -> field5 = SafeParcelUtils.readBoolean(parcel, header)
                        6 -> field6 = SafeParcelUtils.readBoolean(parcel, header)
                        else -> SafeParcelUtils.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelUtils.ensureAtEnd(parcel, end)
                // The arguments follow id order 1 to 6, with the binder at id 4.
                return zzo(field1, field2, field3, iBinder, field5, field6)
            }
        }
    }
}
