/*
 * Receives a profile list request's result for a PreciousRunnable that is blocked in doWait(). The
 * profiles or an error flag are stored in public fields before the runnable is woken. The caller
 * reads isError first, then profiles, once doWait() returns.
 */
package bond.precious.runnable.login;

import android.os.Handler;

import bond.precious.PreciousNetworkRequestListener;
import bond.precious.callback.PreciousCallback;
import bond.precious.runnable.PreciousRunnable;
import bond.usermgmt.model.UserMgmtProfile;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LoadProfilesListener extends PreciousNetworkRequestListener<List<UserMgmtProfile>>
{
    private final PreciousRunnable preciousRunnable;
    /**
     * After onSuccess this list is never null; it stays null if only onFailure ran.
     */
    public List<UserMgmtProfile> profiles;
    /**
     * A boxed Boolean that starts false and is set on every callback, so it is never null when
     * read.
     */
    public Boolean isError = false;

    public LoadProfilesListener(PreciousRunnable preciousRunnable, Handler handler,
                                   PreciousCallback callback)
    {
        super(handler, callback);

        this.preciousRunnable = preciousRunnable;
    }

    @Override
    public void onSuccess(Call<List<UserMgmtProfile>> call, Response<List<UserMgmtProfile>> response)
    {
        // Clears any earlier error flag in case the listener reports more than once.
        isError = false;
        List<UserMgmtProfile> profiles = response.body();
        // A null body is replaced by an empty list, so the caller sees "no profiles" rather than a
        // null list.
        this.profiles = (profiles == null) ? new ArrayList<UserMgmtProfile>() : profiles;

        // The fields are set before the notify, so the woken thread reads the final values.
        preciousRunnable.doNotifyAll();
    }

    @Override
    public void onFailure(Call<List<UserMgmtProfile>> call, Response<List<UserMgmtProfile>> response, Throwable t)
    {
        // The base failure handling runs first, then the flag is raised for the waiting caller.
        super.onFailure(call, response, t);
        isError = true;

        preciousRunnable.doNotifyAll();
    }
}
