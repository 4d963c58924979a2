/*
 * Reads and saves fuel control settings: one settings row per company in BM_CTL_MST, plus a
 * control row in BM_CTL keyed by company, vessel and oil type taken from a BM_BOM_DTL. Each
 * database method opens its own connection through DBUtil, builds its SQL with SQLCreator, wraps
 * any exception in TException and closes the connection in finally. Read methods start from a bean
 * made by createEntity and replace it with the last mapped row, so a miss still returns a bean.
 * entry picks insert or modify by calling isExist first, and getIncludeTaxInfo adds a
 * ConsumptionTax lookup on top of get(String).
 */
package jp.co.zaltefen.trans2.bm.model.fuelcontrol;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;

/**
 * 燃油管理設定マネージャーImpl
 */
public class BMFuelControlManagerImpl extends TModel implements BMFuelControlManager {

    /**
     * @see jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager#get(java.lang.String,
     * jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL)
     */
    @Override
    public BMFuelControl get(String code, BM_BOM_DTL detail) throws TException {

        // The connection is obtained before the try, so the finally block below only closes a
        // connection that was actually acquired.
        Connection conn = DBUtil.getConnection();
        // Returned unchanged when no row matches, carrying only the company code; a match replaces
        // it with a fresh entity from mappingBmCtl, which does not set the company code, so
        // callers cannot rely on that field after a hit.
        BMFuelControl bean = createEntity();
        bean.setCompanyCode(code);

        try {
            // SQL生成
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add("     DEN_DATE ");
            sql.add("    ,GETUJI_DEN_NO ");
            sql.add("    ,GETUJI_DATE ");
            sql.add("    ,KAKUTEI_DATE ");
            sql.add("    ,TANAOROSI_DATE ");
            sql.add(" FROM BM_CTL");
            // The row is identified by company code plus the detail's vessel code and oil type; a
            // null detail fails here inside the try and reaches the caller as TException.
            sql.add(" WHERE KAI_CODE     = ? ", code);
            sql.add(" AND   VESSEL_CODE  = ? ", detail.getVesselCode());
            sql.add(" AND   OIL_TYPE_KBN = ? ", detail.getOilTypeKbn());

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // データを取得
            while (rs.next()) {
                // Each row overwrites bean, so if several rows match only the last one read is
                // kept; the query has no ORDER BY, so which row that is depends on the database.
                bean = mappingBmCtl(rs);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (Exception e) {
            // Both checked and runtime failures, including SQL errors and null dereferences above,
            // are wrapped, so callers only ever see TException.
            throw new TException(e);
        } finally {
            // Runs on both the success and the failure path, so the connection is released either
            // way.
            DBUtil.close(conn);
        }

        return bean;
    }

    /**
     * ResultSetからオブジェクトにデータセットする
     * 
     * @param rs ResultSet
     * @return bean
     * @throws Exception
     */
    protected BMFuelControl mappingBmCtl(ResultSet rs) throws Exception {

        // Maps only the five columns the BM_CTL query selects; DEN_DATE is read with getDate,
        // which drops the time of day, while the other dates use getTimestamp and keep it.
        BMFuelControl bean = createEntity();

        bean.setSlipDate(rs.getDate("DEN_DATE"));
        bean.setMonthlyDate(rs.getTimestamp("GETUJI_DATE"));
        bean.setMonthlySlipNo(rs.getString("GETUJI_DEN_NO"));
        bean.setFuelDate(rs.getTimestamp("KAKUTEI_DATE"));
        bean.setStockDate(rs.getTimestamp("TANAOROSI_DATE"));

        return bean;
    }

    /**
     * @see jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager#get(jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlSearchCondition)
     */
    @Override
    public BMFuelControl get(BMFuelControlSearchCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();
        BMFuelControl bean = createEntity();
        // Pre-filled so a company with no BM_CTL_MST row still yields a bean carrying the
        // requested code; on a hit, mapping takes the code from KAI_CODE instead.
        bean.setCompanyCode(condition.getCompanyCode());

        try {
            // SQL生成
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add("     bmc.KAI_CODE ");
            sql.add("    ,bmc.VESSEL_LINK_KBN ");
            sql.add("    ,bmc.PORT_LINK_KBN ");
            sql.add("    ,bmc.NOT_ZEI_CODE ");
            sql.add("    ,zei.ZEI_NAME_S ");
            sql.add("    ,bmc.DEN_DATE ");
            sql.add("    ,bmc.GETUJI_DATE ");
            sql.add("    ,bmc.KAKUTEI_DATE ");
            sql.add("    ,bmc.TANAOROSI_DATE ");
            sql.add("    ,bmc.COST_LINK_KBN ");
            sql.add("    ,bmc.SURYO_LINK_KBN ");
            sql.add(" FROM BM_CTL_MST bmc");
            // LEFT JOIN keeps the settings row even when NOT_ZEI_CODE has no tax master entry for
            // the same company; ZEI_NAME_S is then NULL.
            sql.add("     LEFT JOIN SZEI_MST zei");
            sql.add("         ON  bmc.KAI_CODE = zei.KAI_CODE");
            sql.add("         AND bmc.NOT_ZEI_CODE = zei.ZEI_CODE");
            sql.add(" WHERE bmc.KAI_CODE = ? ", condition.getCompanyCode());

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // データを取得
            while (rs.next()) {
                // Only the company code filters the query, so if more than one row comes back the
                // last one read wins.
                bean = mapping(rs);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return bean;
    }

    /**
     * 存在チェックする
     * 
     * @param companyCode 会社コード
     * @return true:存在
     * @throws TException
     */
    @Override
    public boolean isExist(String companyCode) throws TException {

        Connection conn = DBUtil.getConnection();
        boolean isExist = false;

        try {
            // SQL生成
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT KAI_CODE  ");
            sql.add(" FROM BM_CTL_MST ");
            sql.add(" WHERE KAI_CODE = ?", companyCode);

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Any returned row sets the flag and the loop just drains the result, so zero rows
            // leave false and duplicate rows still give true.
            while (rs.next()) {
                isExist = true;
            }

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return isExist;
    }

    /**
     * ResultSetからオブジェクトにデータセットする
     * 
     * @param rs ResultSet
     * @return bean
     * @throws Exception
     */
    protected BMFuelControl mapping(ResultSet rs) throws Exception {

        BMFuelControl bean = createEntity();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        // JDBC getInt returns 0 for SQL NULL, so an unset link flag or type column maps to 0 here
        // and cannot be told apart from a stored 0.
        bean.setVesselType(rs.getInt("VESSEL_LINK_KBN"));
        bean.setPortType(rs.getInt("PORT_LINK_KBN"));
        bean.setTaxCode(rs.getString("NOT_ZEI_CODE"));
        // NULL when the LEFT JOIN found no tax master row for NOT_ZEI_CODE.
        bean.setTaxName(rs.getString("ZEI_NAME_S"));
        bean.setSlipDate(rs.getDate("DEN_DATE"));
        bean.setMonthlyDate(rs.getTimestamp("GETUJI_DATE"));
        bean.setFuelDate(rs.getTimestamp("KAKUTEI_DATE"));
        bean.setStockDate(rs.getTimestamp("TANAOROSI_DATE"));
        bean.setCostType(rs.getInt("COST_LINK_KBN"));
        bean.setSuryoType(rs.getInt("SURYO_LINK_KBN"));

        return bean;
    }

    /**
     * 燃油管理設定エンティティを生成する
     * 
     * @return 燃油管理設定
     */
    protected BMFuelControl createEntity() {
        // Every read path, and getIncludeTaxInfo through get(String), builds its beans with this
        // hook, so a subclass override changes the entity all of them return.
        return new BMFuelControl();
    }

    /**
     * 登録する
     * 
     * @param bean BMFuelControl
     * @return BMFuelControl
     * @throws TException
     */
    @Override
    public BMFuelControl entry(BMFuelControl bean) throws TException {

        // 登録
        if (!isExist(getCompanyCode())) {
            // The existence check above uses getCompanyCode() from the model context rather than
            // bean.getCompanyCode(), while insert and modify write the bean's code, so the two
            // must match for the choice to concern the same row. A new row gets inpDate stamped
            // and insert writes NULL for UPD_DATE.
            bean.setInpDate(getNow());
            return insert(bean);
        }

        // 更新
        bean.setUpdDate(getNow());
        // The update path stamps only updDate; modify never writes INP_DATE, so the original
        // insert date survives.
        modify(bean);

        return bean;
    }

    /**
     * 新規登録する
     * 
     * @param bean BMFuelControl
     * @return 燃油管理設定
     * @throws TException
     */
    public BMFuelControl insert(BMFuelControl bean) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            // Columns and VALUES are positional, 14 of each, so adding or reordering a column must
            // be mirrored in both lists.
            sql.add(" INSERT INTO BM_CTL_MST ( ");
            sql.add("     KAI_CODE ");
            sql.add("    ,VESSEL_LINK_KBN ");
            sql.add("    ,PORT_LINK_KBN ");
            sql.add("    ,NOT_ZEI_CODE ");
            sql.add("    ,DEN_DATE ");
            sql.add("    ,GETUJI_DATE ");
            sql.add("    ,KAKUTEI_DATE ");
            sql.add("    ,TANAOROSI_DATE ");
            sql.add("    ,COST_LINK_KBN ");
            sql.add("    ,SURYO_LINK_KBN ");
            sql.add("    ,INP_DATE ");
            sql.add("    ,UPD_DATE ");
            sql.add("    ,PRG_ID ");
            sql.add("    ,USR_ID ");
            sql.add(" ) VALUES (");
            sql.add("     ?", bean.getCompanyCode());
            sql.add("    ,?", bean.getVesselType());
            sql.add("    ,?", bean.getPortType());
            sql.add("    ,?", bean.getTaxCode());
            sql.add("    ,?", bean.getSlipDate());
            // The three control timestamps and INP_DATE go through addYMDHMS while DEN_DATE uses
            // plain add, matching mapping, which reads DEN_DATE with getDate and the others with
            // getTimestamp.
            sql.addYMDHMS("    ,?", bean.getMonthlyDate());
            sql.addYMDHMS("    ,?", bean.getFuelDate());
            sql.addYMDHMS("    ,?", bean.getStockDate());
            sql.add("    ,?", bean.getCostType());
            sql.add("    ,?", bean.getSuryoType());
            sql.addYMDHMS("    ,?", bean.getInpDate());
            // UPD_DATE starts as NULL on a new row; only modify fills it.
            sql.addYMDHMS("    ,?", null);
            // Program and user IDs come from the model context through getProgramCode and
            // getUserCode, not from the bean.
            sql.add("    ,?", getProgramCode());
            sql.add("    ,?", getUserCode());
            sql.add(")");

            DBUtil.execute(sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return bean;
    }

    /**
     * 更新する
     * 
     * @param bean BMFuelControl
     * @throws TException
     */
    public void modify(BMFuelControl bean) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            // Only the link flags, tax code and audit columns are updated; DEN_DATE, GETUJI_DATE,
            // KAKUTEI_DATE, TANAOROSI_DATE and INP_DATE keep their stored values, so changing them
            // on the bean and calling entry does not change an existing row.
            sql.add("  UPDATE BM_CTL_MST SET");
            sql.add("      VESSEL_LINK_KBN = ?", bean.getVesselType());
            sql.add("     ,PORT_LINK_KBN = ?", bean.getPortType());
            sql.add("     ,NOT_ZEI_CODE = ?", bean.getTaxCode());
            sql.add("     ,COST_LINK_KBN = ?", bean.getCostType());
            sql.add("     ,SURYO_LINK_KBN = ?", bean.getSuryoType());
            sql.addYMDHMS("     ,UPD_DATE = ?", bean.getUpdDate());
            sql.add("     ,PRG_ID = ?", getProgramCode());
            sql.add("     ,USR_ID = ?", getUserCode());
            // Keyed by the bean's company code; this method does not check how many rows the
            // statement affected.
            sql.add("  WHERE KAI_CODE = ?", bean.getCompanyCode());

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * @see jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager#get(java.lang.String)
     */
    @Override
    public BMFuelControl get(String code) throws TException {
        // Goes through getSearchCondition so a subclass can supply its own condition type, then
        // reuses the company-only query in get(condition).
        BMFuelControlSearchCondition condition = getSearchCondition();
        condition.setCompanyCode(code);
        return get(condition);
    }

    /**
     * 検索条件を取得する
     * 
     * @return 検索条件
     */
    protected BMFuelControlSearchCondition getSearchCondition() {
        return new BMFuelControlSearchCondition();
    }
    
    /**
     * @see jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager#getIncludeTaxInfo(java.lang.String)
     */
    @Override
    public BMFuelControl getIncludeTaxInfo(String code) throws TException {

        // In this class get(code) does not return null: with no settings row it returns a bean
        // carrying only the company code, and the tax code below is read from that bean.
        BMFuelControl bean = get(code);

        // 条件生成
        ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
        condition.setCompanyCode(code);
        condition.setCode(bean.getTaxCode());

        // Resolved from the component registry by interface type on each call.
        ConsumptionTaxManager manager = (ConsumptionTaxManager) getComponent(ConsumptionTaxManager.class);
        List<ConsumptionTax> list = manager.get(condition);
        // Only the first match is kept. An empty list leaves the bean without tax info.
        if (!list.isEmpty()) {
            bean.setTax(list.get(0));
        }

        return bean;
    }
}
