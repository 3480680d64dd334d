/*
 * Immutable holder that ties a RegistrationEntry to an api id and its api object; the
 * constructor's listenerHolderFactory argument becomes item.
 */
package apiclient;

public final class ApiRegistration {

    public final RegistrationEntry item;
    public final int apiId;
    
    public final com.google.android.gms.common.api.e_2 api;

    public ApiRegistration(final RegistrationEntry listenerHolderFactory, final int apiId,
        final com.google.android.gms.common.api.e_2 api) {
        super();
        this.item = listenerHolderFactory;
        this.apiId = apiId;
        this.api = api;
    }

}
