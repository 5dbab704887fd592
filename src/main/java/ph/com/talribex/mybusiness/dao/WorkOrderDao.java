/*
 * Saves, loads and clears one work order per user under "work_order_" plus the user id. The prefix
 * constant is public, so code outside this class can rebuild the same key.
 */
package ph.com.talribex.mybusiness.dao;

import com.google.gson.reflect.TypeToken;

import ph.com.talribex.mybusiness.dao.model.WorkOrder;

/**
 * Dao involved in saving and retrieving of WorkOrder from shared preferences
 */
public class WorkOrderDao extends AbstractDao<WorkOrder> {

    public static final String KEY_WORKORDER = "work_order";

    private static WorkOrderDao workOrderDao;

    /**
     * Creates the single shared instance on the first call and returns that same object
     * afterwards.
     */
    public static WorkOrderDao createWorkOrderDaoInstance() {
        if(workOrderDao == null){
            workOrderDao = new WorkOrderDao();
        }
        return workOrderDao;
    }

    public void saveWorkOrder(String userId, WorkOrder workOrder){
        save(workOrder, new TypeToken<WorkOrder>(){}.getType(),KEY_WORKORDER + "_" + userId);
    }

    public WorkOrder getWorkOrder(String userId){
        return getPrefDataByKey(KEY_WORKORDER + "_" + userId,new TypeToken<WorkOrder>(){}.getType());
    }

    public void clear(String userId) {
        clearData(KEY_WORKORDER + "_" +userId);
    }

}
