/*
 * Holds a single queue of pending processes: one PendingRequest serialized under the key
 * "pending_process", not one per account. queuePendingRequest reads the stored queue or starts a
 * new one, appends a process for the current user and writes the whole request back.
 * shouldTriggerProcessPending reports whether anything is queued.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import ph.com.talribex.mybusiness.http.model.PendingProcess;
import ph.com.talribex.mybusiness.http.model.PendingRequest;
import ph.com.talribex.mybusiness.prefs.LoginStatePrefs;
import ph.com.talribex.mybusiness.utils.DateUtils;

public class PendingProcessDao extends AbstractDao<PendingRequest> {

    private static final String KEY_PENDING_PROCESS = "pending_process";
    private static PendingProcessDao pendingProcessDao;

    public static PendingProcessDao createPendingProcessDaoInstance() {
        if (pendingProcessDao == null) {
            pendingProcessDao = new PendingProcessDao();
        }
        return pendingProcessDao;
    }

    public void savePendingProcess(PendingRequest pendingRequest) {
        Type type = new TypeToken<PendingRequest>(){}.getType();
        save(pendingRequest, type, KEY_PENDING_PROCESS);
    }

    public PendingRequest getPendingRequest() {
        Type type = new TypeToken<PendingRequest>(){}.getType();
        return getPrefDataByKey(KEY_PENDING_PROCESS, type);
    }

    /**
     * True only when a request is stored and its list holds at least one process.
     */
    public boolean shouldTriggerProcessPending() {
        PendingRequest pendingRequest = getPendingRequest();
        return pendingRequest != null && pendingRequest.getPendingProcesses() != null && pendingRequest.getPendingProcesses().size() > 0;
    }

    public void clear(String accntNumber) {
        clearData(KEY_PENDING_PROCESS);
    }

    /**
     * Reads and saves through the static pendingProcessDao, so createPendingProcessDaoInstance
     * must have run before this method is called.
     */
    public void queuePendingRequest(String promoName) {
        PendingRequest pendingRequest;
        if (getPendingRequest() == null) {
            pendingRequest = new PendingRequest();
        } else {
            pendingRequest = pendingProcessDao.getPendingRequest();
        }

        // Gives a stored request whose JSON had no list an empty one, so the add below works.
        if (pendingRequest.getPendingProcesses() == null) {
            pendingRequest.setPendingProcesses(new ArrayList<PendingProcess>());
        }

        PendingProcess pendingProcess = new PendingProcess();
        pendingProcess.setPromoName(promoName);
        pendingProcess.setCustomerIdentifier(LoginStatePrefs.getCurrentUserId());
        pendingProcess.setCategory("GARENA");
        // The timestamp text follows the given pattern: date, "T", time to milliseconds, then a
        // literal "Z".
        pendingProcess.setRequestDatetime(DateUtils.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));

        pendingRequest.getPendingProcesses().add(pendingProcess);

        pendingProcessDao.savePendingProcess(pendingRequest);
    }
}
