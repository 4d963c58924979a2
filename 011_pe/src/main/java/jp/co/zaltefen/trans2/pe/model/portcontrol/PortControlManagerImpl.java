/*
 * Reads, inserts, updates and deletes rows of PE_CTL_MST keyed by KAI_CODE. Each of the four SQL
 * methods opens its own connection through DBUtil, builds a parameterised statement with
 * SQLCreator, closes the connection in finally, and wraps any exception in TException. get(String)
 * puts one company code into a search condition and delegates to get(condition), which turns rows
 * into beans through mapping and getEntity. getIncludeItemInfo runs that lookup, then asks
 * ItemManager for the item behind each of the five code triples. The protected getEntity and
 * getSearchCondition are hooks that let subclasses supply their own bean and condition objects.
 */
package jp.co.zaltefen.trans2.pe.model.portcontrol;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.ItemManager;

/**
 * 港管理マスター用マネージャクラス
 */
public class PortControlManagerImpl extends TModel implements PortControlManager {

    /**
     * @see jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager#get(jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlSearchCondition)
     */
    @Override
    public PortControl get(PortControlSearchCondition condition) throws TException {

        // The connection is taken before the try, so a failure here escapes without being wrapped
        // in TException and without reaching the finally block.
        Connection conn = DBUtil.getConnection();

        // Starts as an empty bean, so when no row matches, the caller gets a PortControl with
        // unset fields rather than null.
        PortControl list = new PortControl();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add(" SELECT ");
            sql.add("  ctl.KAI_CODE ");
            sql.add(" ,env.KAI_NAME ");
            sql.add(" ,ctl.VSL_REFER ");
            sql.add(" ,ctl.VOY_REFER ");
            sql.add(" ,ctl.PORT_REFER ");
            sql.add(" ,ctl.MAE_KMK_CODE ");
            sql.add(" ,ctl.MAE_HKM_CODE ");
            sql.add(" ,ctl.MAE_UKM_CODE ");
            sql.add(" ,ctl.AP_KMK_CODE ");
            sql.add(" ,ctl.AP_HKM_CODE ");
            sql.add(" ,ctl.AP_UKM_CODE ");
            sql.add(" ,ctl.AR_KMK_CODE ");
            sql.add(" ,ctl.AR_HKM_CODE ");
            sql.add(" ,ctl.AR_UKM_CODE ");
            sql.add(" ,ctl.AP_FURI_KMK_CODE ");
            sql.add(" ,ctl.AP_FURI_HKM_CODE ");
            sql.add(" ,ctl.AP_FURI_UKM_CODE ");
            sql.add(" ,ctl.AR_FURI_KMK_CODE ");
            sql.add(" ,ctl.AR_FURI_HKM_CODE ");
            sql.add(" ,ctl.AR_FURI_UKM_CODE ");
            sql.add(" ,ctl.INP_DATE ");
            sql.add(" ,ctl.UPD_DATE ");
            sql.add(" FROM");
            sql.add(" PE_CTL_MST ctl");
            sql.add(" LEFT OUTER JOIN ENV_MST env ON ctl.KAI_CODE = env.KAI_CODE ");
            // The always-true condition lets each optional filter below start with AND, whichever
            // of them are present.
            sql.add(" WHERE 1 = 1 ");

            // From To
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                // The From and To bounds are inclusive and each is skipped when null or empty;
                // with all three filters empty, every row in the table is read.
                sql.add(" AND ctl.KAI_CODE >= ? ", condition.getCodeFrom());
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sql.add(" AND ctl.KAI_CODE <= ? ", condition.getCodeTo());
            }

            // 会社コード
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                // The exact code is ANDed with the range, so from "A" to "C" combined with company
                // "D" matches no row.
                sql.add(" AND ctl.KAI_CODE = ? ", condition.getCompanyCode());
            }

            sql.add(" ORDER BY ctl.KAI_CODE ");

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Each row overwrites the previous bean, so only the last row in KAI_CODE order is
            // returned; a range matching codes 100, 200 and 300 yields the bean for 300.
            while (rs.next()) {
                list = mapping(rs);
            }

            // The result set and statement are closed only on this normal path; the finally block
            // closes just the connection.
            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception e) {
            // Any exception thrown by SQL execution or by mapping is wrapped, so callers only see
            // TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager#entry(jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl)
     */
    @Override
    public void entry(PortControl bean) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();

            sql.add(" INSERT INTO PE_CTL_MST ( ");
            sql.add("  KAI_CODE ");
            sql.add(" ,VSL_REFER ");
            sql.add(" ,VOY_REFER ");
            sql.add(" ,PORT_REFER ");
            sql.add(" ,MAE_KMK_CODE ");
            sql.add(" ,MAE_HKM_CODE ");
            sql.add(" ,MAE_UKM_CODE ");
            sql.add(" ,AP_KMK_CODE ");
            sql.add(" ,AP_HKM_CODE ");
            sql.add(" ,AP_UKM_CODE ");
            sql.add(" ,AR_KMK_CODE ");
            sql.add(" ,AR_HKM_CODE ");
            sql.add(" ,AR_UKM_CODE ");
            sql.add(" ,AP_FURI_KMK_CODE ");
            sql.add(" ,AP_FURI_HKM_CODE ");
            sql.add(" ,AP_FURI_UKM_CODE ");
            sql.add(" ,AR_FURI_KMK_CODE ");
            sql.add(" ,AR_FURI_HKM_CODE ");
            sql.add(" ,AR_FURI_UKM_CODE ");
            sql.add(" ,INP_DATE ");
            sql.add(" ,UPD_DATE ");
            sql.add(" ,PRG_ID ");
            sql.add(" ,USR_ID ");
            sql.add(" ) VALUES (");
            // Values are bound in the same order as the column list above; a new column must be
            // added at the same position in both lists.
            sql.add("  ?,", bean.getCompanyCode());
            sql.add("  ?,", bean.getVesselType());
            sql.add("  ?,", bean.getVoyageType());
            sql.add("  ?,", bean.getPortType());
            sql.add("  ?,", bean.getMaeKmkCode());
            sql.add("  ?,", bean.getMaeHkmCode());
            sql.add("  ?,", bean.getMaeUkmCode());
            sql.add("  ?,", bean.getApKmkCode());
            sql.add("  ?,", bean.getApHkmCode());
            sql.add("  ?,", bean.getApUkmCode());
            sql.add("  ?,", bean.getArKmkCode());
            sql.add("  ?,", bean.getArHkmCode());
            sql.add("  ?,", bean.getArUkmCode());
            sql.add("  ?,", bean.getApFuriKmkCode());
            sql.add("  ?,", bean.getApFuriHkmCode());
            sql.add("  ?,", bean.getApFuriUkmCode());
            sql.add("  ?,", bean.getArFuriKmkCode());
            sql.add("  ?,", bean.getArFuriHkmCode());
            sql.add("  ?,", bean.getArFuriUkmCode());

            // Without an input date, the row is stamped with INP_DATE set to now and UPD_DATE left
            // null; with one, the given INP_DATE is kept and UPD_DATE becomes now.
            if (Util.isNullOrEmpty(bean.getInpDate())) {
                sql.addYMDHMS("  ?,", getNow());
                sql.addYMDHMS("  ?,", null);
            } else {
                sql.addYMDHMS("  ?,", bean.getInpDate());
                sql.addYMDHMS("  ?,", getNow());
            }

            // Program and user IDs come from the model context, not from the bean.
            sql.add("  ?,", getProgramCode());
            sql.add("  ?", getUserCode());
            sql.add(")");

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager#modify(jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl)
     */
    @Override
    public void modify(PortControl bean) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("  UPDATE PE_CTL_MST SET");
            // KAI_CODE is absent from the SET list because it is the WHERE key, so modify cannot
            // change a company code; INP_DATE is also left untouched.
            sql.add("   VSL_REFER = ?" , bean.getVesselType());
            sql.add("  ,VOY_REFER = ?" , bean.getVoyageType());
            sql.add("  ,PORT_REFER = ?" , bean.getPortType());
            sql.add("  ,MAE_KMK_CODE = ?" , bean.getMaeKmkCode());
            sql.add("  ,MAE_HKM_CODE = ?" , bean.getMaeHkmCode());
            sql.add("  ,MAE_UKM_CODE = ?" , bean.getMaeUkmCode());
            sql.add("  ,AP_KMK_CODE = ?" , bean.getApKmkCode());
            sql.add("  ,AP_HKM_CODE = ?" , bean.getApHkmCode());
            sql.add("  ,AP_UKM_CODE = ?" , bean.getApUkmCode());
            sql.add("  ,AR_KMK_CODE = ?" , bean.getArKmkCode());
            sql.add("  ,AR_HKM_CODE = ?" , bean.getArHkmCode());
            sql.add("  ,AR_UKM_CODE = ?" , bean.getArUkmCode());
            sql.add("  ,AP_FURI_KMK_CODE = ?" , bean.getApFuriKmkCode());
            sql.add("  ,AP_FURI_HKM_CODE = ?" , bean.getApFuriHkmCode());
            sql.add("  ,AP_FURI_UKM_CODE = ?" , bean.getApFuriUkmCode());
            sql.add("  ,AR_FURI_KMK_CODE = ?" , bean.getArFuriKmkCode());
            sql.add("  ,AR_FURI_HKM_CODE = ?" , bean.getArFuriHkmCode());
            sql.add("  ,AR_FURI_UKM_CODE = ?" , bean.getArFuriUkmCode());
            // UPD_DATE is always set to the current time, whatever the bean holds.
            sql.addYMDHMS("  ,UPD_DATE = ?", getNow());
            sql.add("  ,PRG_ID = ?", getProgramCode());
            sql.add("  ,USR_ID = ?", getUserCode());
            // If no row has this company code, the UPDATE affects no rows.
            sql.add("  WHERE KAI_CODE = ?" , bean.getCompanyCode());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager#delete(jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl)
     */
    @Override
    public void delete(PortControl bean) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();

            sql.add("  DELETE FROM PE_CTL_MST ");
            // Only the company code is used; every other field of the bean is ignored.
            sql.add("  WHERE KAI_CODE = ?" , bean.getCompanyCode());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 各項目を対象entityへのmapping
     *
     * @param rs 結果セット
     * @return entity対象.
     * @throws Exception 例外
     */
    protected PortControl mapping(ResultSet rs) throws Exception {

        // Going through getEntity means a subclass that overrides it gets its own bean type filled
        // by this mapping.
        PortControl bean = getEntity();

        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setCompanyName(rs.getString("KAI_NAME"));
        // The three reference columns are read with getInt, so a SQL NULL arrives as 0 under JDBC
        // rules.
        bean.setVesselType(rs.getInt("VSL_REFER"));
        bean.setVoyageType(rs.getInt("VOY_REFER"));
        bean.setPortType(rs.getInt("PORT_REFER"));
        bean.setMaeKmkCode(rs.getString("MAE_KMK_CODE"));
        bean.setMaeHkmCode(rs.getString("MAE_HKM_CODE"));
        bean.setMaeUkmCode(rs.getString("MAE_UKM_CODE"));
        bean.setApKmkCode(rs.getString("AP_KMK_CODE"));
        bean.setApHkmCode(rs.getString("AP_HKM_CODE"));
        bean.setApUkmCode(rs.getString("AP_UKM_CODE"));
        bean.setArKmkCode(rs.getString("AR_KMK_CODE"));
        bean.setArHkmCode(rs.getString("AR_HKM_CODE"));
        bean.setArUkmCode(rs.getString("AR_UKM_CODE"));
        bean.setApFuriKmkCode(rs.getString("AP_FURI_KMK_CODE"));
        bean.setApFuriHkmCode(rs.getString("AP_FURI_HKM_CODE"));
        bean.setApFuriUkmCode(rs.getString("AP_FURI_UKM_CODE"));
        bean.setArFuriKmkCode(rs.getString("AR_FURI_KMK_CODE"));
        bean.setArFuriHkmCode(rs.getString("AR_FURI_HKM_CODE"));
        bean.setArFuriUkmCode(rs.getString("AR_FURI_UKM_CODE"));
        // INP_DATE keeps its time of day through getTimestamp, while UPD_DATE is read with getDate
        // as a java.sql.Date.
        bean.setInpDate(rs.getTimestamp("INP_DATE"));
        bean.setUpdDate(rs.getDate("UPD_DATE"));
        return bean;
    }

    /**
     * マスターの取得.
     *
     * @return マスターEntityを返す
     */
    protected PortControl getEntity() {
        // Hook for subclasses; mapping fills whatever instance is returned here.
        return new PortControl();
    }

    /**
     * @see jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager#get(java.lang.String)
     */
    @Override
    public PortControl get(String code) throws TException {

        // Going through the hook lets a subclass supply its own condition type.
        PortControlSearchCondition condition = getSearchCondition();

        // Only the company code is set and both range bounds stay empty, so get(condition)
        // performs an exact-match lookup.
        condition.setCompanyCode(code);

        return get(condition);
    }

    /**
     * @return {@link PortControlSearchCondition}
     */
    protected PortControlSearchCondition getSearchCondition() {
        // Hook used by get(String); a subclass override can return a condition with extra fields.
        return new PortControlSearchCondition();
    }

    /**
     * @see jp.co.zaltefen.trans2.pe.model.portcontrol.PortControlManager#getIncludeItemInfo(java.lang.String)
     */
    @Override
    public PortControl getIncludeItemInfo(String code) throws TException {

        PortControl bean = get(code);

        // get(condition) returns a fresh empty bean when no row matches, so the empty company code
        // is what signals "not found" here.
        if (bean == null || Util.isNullOrEmpty(bean.getCompanyCode())) {
            return null;
        }

        // ItemManager is obtained through the inherited getComponent and cast from its return
        // type.
        ItemManager manager = (ItemManager) getComponent(ItemManager.class);

        // Each of the five lookups passes the inherited getCompanyCode() as the company, not the
        // bean's KAI_CODE, together with that group's three codes.
        bean.setMaeItem(manager.getItem(getCompanyCode(),
                bean.getMaeKmkCode(),
                bean.getMaeHkmCode(),
                bean.getMaeUkmCode()));

        bean.setApItem(manager.getItem(getCompanyCode(),
                bean.getApKmkCode(),
                bean.getApHkmCode(),
                bean.getApUkmCode()));

        bean.setArItem(manager.getItem(getCompanyCode(),
                bean.getArKmkCode(),
                bean.getArHkmCode(),
                bean.getArUkmCode()));

        bean.setApFuriItem(manager.getItem(getCompanyCode(),
                bean.getApFuriKmkCode(),
                bean.getApFuriHkmCode(),
                bean.getApFuriUkmCode()));

        bean.setArFuriItem(manager.getItem(getCompanyCode(),
                bean.getArFuriKmkCode(),
                bean.getArFuriHkmCode(),
                bean.getArFuriUkmCode()));

        // The returned bean carries the stored codes plus the five item objects exactly as
        // ItemManager returned them.
        return bean;
    }
}
