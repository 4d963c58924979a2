/*
 * Picks which BalanceDao query returns the carry-forward rows for a search condition. Worksheet
 * requests choose the detail-item, sub-item or plain list, and each of these has a transferred
 * variant used when a server flag is on. Every other category goes to the automatic erasing query.
 */
package jp.co.zaltefen.trans2.pc.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.difine.Category;

/**
 * PC繰越データ Managerクラス
 */
public class BalanceManagerImpl extends TModel implements BalanceManager {
    
    /**
     * The flag is read once, when the instance is created, so an existing instance does not see a
     * later change to the setting.
     */
    boolean isPCBalanceTransferred = ServerConfig.isFlagOn("trans.PC0300.pc.balance.transferred");

    /**
     * @see jp.co.zaltefen.trans2.pc.model.balance.BalanceManager#get(jp.co.zaltefen.trans2.pc.model.balance.BalanceSearchCondition)
     */
    @Override
    public List<Balance> get(BalanceSearchCondition condition) {

        // The DAO is looked up through TModel on every call.
        BalanceDao connectionBalanceDao = (BalanceDao) getComponent(BalanceDao.class);

        // ワークシート用のリストを取得する場合
        if (condition.getCategory() == Category.WORKSHEET) {

            // The detail-item check runs before the sub-item check, so a condition with both set
            // gets the detail-item query.
            if (condition.isUseDetailItem()) {
                if (isPCBalanceTransferred) {
                    return connectionBalanceDao.getWorksheetListWithBdItemTrfd(condition);
                } else {
                    return connectionBalanceDao.getWorksheetListWithBdItem(condition);
                }
            } else if (condition.isUseSubItem()) {
                if (isPCBalanceTransferred) {
                    return connectionBalanceDao.getWorksheetListWithSubItemTrfd(condition);
                } else {
                    return connectionBalanceDao.getWorksheetListWithSubItem(condition);
                }
            } else {
                // This branch is used only when neither detail items nor sub-items are requested.
                if (isPCBalanceTransferred) {
                    return connectionBalanceDao.getWorksheetListTrfd(condition);
                } else {
                    return connectionBalanceDao.getWorksheetList(condition);
                }
            }

        }

        // 自動洗替用のリストを取得する場合

        return connectionBalanceDao.getAutomaticErasingList(condition);
    }

}
