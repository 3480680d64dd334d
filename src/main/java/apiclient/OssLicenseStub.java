/*
 * Runs one remote call against a license service client, picked by mode, and writes the answer
 * into a CompletionSource. Mode 0 hands the client and result to the companion's operation. Mode 1
 * sends one request string with transaction code 4 and reads back one string. Any other mode sends
 * a list with code 5 and reads back a list. Every throwable leaves a() unchecked through
 * sneakyThrow.
 */
package apiclient;

import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;

import util.classloader.ClassLoaderHolder;

import client.BaseServiceClient;
import client.ServiceClient;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.oss_licenses.zze;

import java.util.ArrayList;
import java.util.List;

import licenses.LicenseClient;
import licenses.LicenseService;

import tasks.CompletionSource;

public final class OssLicenseStub extends com.google.android.gms.internal.common.a {

    public final int mode;
    public final Object target;

    /**
     * The target's type must match the mode: a zze for 1 and a List for any mode other than 0 or
     * 1.
     */
    public OssLicenseStub(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * Passes features, autoResolve and methodKey to the base class and fixes mode 0, so a()
     * delegates to the companion.
     */
    public OssLicenseStub(AccruedInterestCompanion companion, Feature[] features,
            boolean autoResolve, int methodKey) {
        super(features, autoResolve, methodKey);
        this.mode = 0;
        this.target = companion;
    }

    @Override
    public final void a(ServiceClient client, CompletionSource result) {
        try {
            switch (this.mode) {
                case 0:
                    ((AlertFragmentResults) ((AccruedInterestCompanion) this
                            .target).operation).accept(client, result);
                    return;
                case 1: {
                    BaseServiceClient licenseClient = (LicenseClient) client;
                    zze request = (zze) this.target;
                    String detail;
                    // Holding the client's monitor keeps the service lookup and the transaction
                    // together, so other code that locks the same client cannot run between them.
                    synchronized (licenseClient) {
                        LicenseService service = null;
                        try {
                            // DeadObjectException and IllegalStateException from getService are
                            // swallowed here and surface as the RemoteException below, so callers
                            // see a single failure type.
                            service = (LicenseService) licenseClient.getService();
                        } catch (DeadObjectException | IllegalStateException e) {
                        }
                        if (service == null) {
                            throw new RemoteException(
                                    "no service for getLicenseDetail call");
                        }
                        String name = request.a;
                        Parcel obtain = Parcel.obtain();
                        // The interface token must be written before any argument in the request
                        // parcel.
                        obtain.writeInterfaceToken(
                                "com.google.android.gms.oss.licenses.IOSSLicenseService");
                        obtain.writeString(name);
                        Parcel reply = service.transact(obtain, 4);
                        detail = reply.readString();
                        reply.recycle();
                    }
                    result.setResult(detail);
                    return;
                }
                default:
                    getLicenseDetails(client, result);
            }
        } catch (Throwable thrown) {
            // a() declares no checked exceptions, so RemoteException and other throwables pass out
            // unchanged instead of wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private final void getLicenseDetails(ServiceClient client,
            CompletionSource result) throws RemoteException {
        BaseServiceClient licenseClient = (LicenseClient) client;
        List list = (List) this.target;
        ArrayList readArrayList;
        synchronized (licenseClient) {
            LicenseService service = null;
            try {
                service = (LicenseService) licenseClient.getService();
            } catch (DeadObjectException | IllegalStateException e) {
            }
            if (service == null) {
                throw new RemoteException(
                        "no service for getLicenseDetail call");
            }
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(
                    "com.google.android.gms.oss.licenses.IOSSLicenseService");
            obtain.writeList(list);
            Parcel reply = service.transact(obtain, 5);
            readArrayList = reply
                        .readArrayList(ClassLoaderHolder.classLoader);
            reply.recycle();
        }
        result.setResult(readArrayList);
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and the original throwable is thrown as it is;
        // the caller's throw is never reached.
        throw (T) thrown;
    }
}
