/*
 * Reads and maintains the shipping cost item rows of OW_KMK_LINK_MST, keyed by company code
 * (KAI_CODE) and CFP_SUBJECT_CODE. Each public method opens its own connection through DBUtil,
 * builds SQL with SQLCreator, runs it, and closes the connection in a finally block, so no
 * connection or transaction is shared between calls. Any failure is wrapped in TException. The
 * get(condition) query joins each of the three code triples (ship, launch, sell) to the KMK, HKM
 * and UKM masters for their names, and feeds mapping; getItem and get(String, String) read only
 * base columns and feed mappingItem. delete refuses to remove an item still referenced by detail
 * tables, and getExcel reuses get(condition) to build a spreadsheet.
 */
package jp.co.zaltefen.trans2.sc.model.shipitem;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.sc.define.AgreementType;
import jp.co.zaltefen.trans2.sc.excel.ShipItemExcel;

/**
 * 発送費目(OW)Manager実装
 */
public class ShipItemManagerImpl extends TModel implements ShipItemManager {

    /**
     * ResultSetのマッピング
     * 
     * @param rs ResultSet
     * @return 発送費目情報
     * @throws Exception
     */
    protected ShipItem mapping(ResultSet rs) throws Exception {
        // Reads the column labels produced by the get(condition) query, including the aliases
        // SHIP_KMK_NAME, LAUNCH_KMK_NAME, SELL_KMK_NAME and so on, so a renamed alias there must
        // be renamed here too. KAI_CODE and KAI_NAME are selected by that query but are not copied
        // into the bean here, so the company code stays unset.
        ShipItem bean = new ShipItem();
        bean.setCode(rs.getString("CFP_SUBJECT_CODE"));
        bean.setName(rs.getString("SHIP_COST_ITEM_NAME"));
        bean.setNames(rs.getString("SHIP_COST_ITEM_NAMES"));
        bean.setGrpCode(rs.getString("COST_ITEM_GRP_CODE"));
        bean.setGrpName(rs.getString("COST_ITEM_GRP_NAMES"));
        // JDBC getInt returns 0 for a SQL NULL, so a row without a sort number is passed to
        // AgreementType.get as 0.
        bean.setAgreementType(AgreementType.get(rs.getInt("KYOTEISHO_SORT_NO")));
        bean.setShipKmkCode(rs.getString("KMK_CODE"));
        bean.setShipHkmCode(rs.getString("HKM_CODE"));
        bean.setShipUkmCode(rs.getString("UKM_CODE"));
        bean.setShipKmkName(rs.getString("SHIP_KMK_NAME"));
        bean.setShipHkmName(rs.getString("SHIP_HKM_NAME"));
        bean.setShipUkmName(rs.getString("SHIP_UKM_NAME"));
        bean.setLaunchOPKmkCode(rs.getString("LAUNCH_KMK_CODE"));
        bean.setLaunchOPHkmCode(rs.getString("LAUNCH_HKM_CODE"));
        bean.setLaunchOPUkmCode(rs.getString("LAUNCH_UKM_CODE"));
        bean.setLaunchOPKmkName(rs.getString("LAUNCH_KMK_NAME"));
        bean.setLaunchOPHkmName(rs.getString("LAUNCH_HKM_NAME"));
        bean.setLaunchOPUkmName(rs.getString("LAUNCH_UKM_NAME"));
        bean.setSellKmkCode(rs.getString("SELL_KMK_CODE"));
        bean.setSellHkmCode(rs.getString("SELL_HKM_CODE"));
        bean.setSellUkmCode(rs.getString("SELL_UKM_CODE"));
        bean.setSellKmkName(rs.getString("SELL_KMK_NAME"));
        bean.setSellHkmName(rs.getString("SELL_HKM_NAME"));
        bean.setSellUkmName(rs.getString("SELL_UKM_NAME"));
        return bean;
    }

    /**
     * ResultSetのマッピング
     * 
     * @param rs ResultSet
     * @return 発送費目情報
     * @throws Exception
     */
    protected ShipItem mappingItem(ResultSet rs) throws Exception {
        // Used by getItem and get(String, String); any query feeding it must select these six
        // base-table columns, and unlike mapping it also fills the company code but no account
        // codes or names.
        ShipItem bean = new ShipItem();
        bean.setCompanyCode(rs.getString("KAI_CODE"));
        bean.setCode(rs.getString("CFP_SUBJECT_CODE"));
        bean.setName(rs.getString("SHIP_COST_ITEM_NAME"));
        bean.setNames(rs.getString("SHIP_COST_ITEM_NAMES"));
        bean.setGrpCode(rs.getString("COST_ITEM_GRP_CODE"));
        bean.setAgreementType(AgreementType.get(rs.getInt("KYOTEISHO_SORT_NO")));
        return bean;
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#get(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition)
     */
    @Override
    public List<ShipItem> get(ShipItemSearchCondition condition) throws TException {

        // The connection is obtained before the try block, so whatever getConnection throws is not
        // caught and wrapped by this method's catch.
        Connection conn = DBUtil.getConnection();

        List<ShipItem> list = new ArrayList<ShipItem>();

        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add(" item.KAI_CODE ");
            sql.add(", env.KAI_NAME ");
            sql.add(", item.CFP_SUBJECT_CODE ");
            sql.add(", item.SHIP_COST_ITEM_NAME ");
            sql.add(", item.SHIP_COST_ITEM_NAMES ");
            sql.add(", item.KMK_CODE ");
            sql.add(", item.HKM_CODE ");
            sql.add(", item.UKM_CODE ");
            sql.add(", skmk.KMK_NAME_S SHIP_KMK_NAME");
            sql.add(", shkm.HKM_NAME_S SHIP_HKM_NAME");
            sql.add(", sukm.UKM_NAME_S SHIP_UKM_NAME");
            sql.add(", item.LAUNCH_KMK_CODE ");
            sql.add(", item.LAUNCH_HKM_CODE ");
            sql.add(", item.LAUNCH_UKM_CODE ");
            sql.add(", lkmk.KMK_NAME_S LAUNCH_KMK_NAME");
            sql.add(", lhkm.HKM_NAME_S LAUNCH_HKM_NAME");
            sql.add(", lukm.UKM_NAME_S LAUNCH_UKM_NAME");
            sql.add(", item.SELL_KMK_CODE ");
            sql.add(", item.SELL_HKM_CODE ");
            sql.add(", item.SELL_UKM_CODE ");
            sql.add(", ekmk.KMK_NAME_S SELL_KMK_NAME");
            sql.add(", ehkm.HKM_NAME_S SELL_HKM_NAME");
            sql.add(", eukm.UKM_NAME_S SELL_UKM_NAME");
            sql.add(", item.COST_ITEM_GRP_CODE ");
            sql.add(", grp.COST_ITEM_GRP_NAMES ");
            sql.add(", item.KYOTEISHO_SORT_NO ");
            // The code range is applied inside the derived table before the joins; both bounds are
            // inclusive string comparisons, so under ordinary string ordering a range from A100 to
            // A199 includes A150 but excludes A1999, which sorts after A199.
            sql.add(" FROM ( ");
            sql.add(" SELECT * FROM OW_KMK_LINK_MST ");
            sql.add(" WHERE  1 = 1 ");
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                sql.add(" AND CFP_SUBJECT_CODE >= ?", condition.getCodeFrom());
            }
            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sql.add(" AND CFP_SUBJECT_CODE <= ?", condition.getCodeTo());
            }
            sql.add(" ) item ");
            // Every join is a left outer join, so an item whose account codes have no master row
            // is still returned, with null names. The sub-level masters are matched on company and
            // on the parent codes as well, e.g. a UKM name is found only when KMK, HKM and UKM all
            // match for the same company.
            sql.add(" LEFT OUTER JOIN ENV_MST env ON item.KAI_CODE = env.KAI_CODE ");
            sql.add(" LEFT OUTER JOIN KMK_MST skmk ON item.KMK_CODE = skmk.KMK_CODE ");
            sql.add(" AND item.KAI_CODE = skmk.KAI_CODE ");
            sql.add(" LEFT OUTER JOIN HKM_MST shkm ON item.HKM_CODE = shkm.HKM_CODE ");
            sql.add(" AND item.KAI_CODE = shkm.KAI_CODE ");
            sql.add(" AND item.KMK_CODE = shkm.KMK_CODE ");
            sql.add(" LEFT OUTER JOIN UKM_MST sukm ON item.UKM_CODE = sukm.UKM_CODE ");
            sql.add(" AND item.KAI_CODE = sukm.KAI_CODE ");
            sql.add(" AND item.KMK_CODE = sukm.KMK_CODE ");
            sql.add(" AND item.HKM_CODE = sukm.HKM_CODE ");
            sql.add(" LEFT OUTER JOIN KMK_MST lkmk ON item.LAUNCH_KMK_CODE = lkmk.KMK_CODE ");
            sql.add(" AND item.KAI_CODE = lkmk.KAI_CODE ");
            sql.add(" LEFT OUTER JOIN HKM_MST lhkm ON item.LAUNCH_HKM_CODE = lhkm.HKM_CODE ");
            sql.add(" AND item.KAI_CODE = lhkm.KAI_CODE ");
            sql.add(" AND item.LAUNCH_KMK_CODE = lhkm.KMK_CODE ");
            sql.add(" LEFT OUTER JOIN UKM_MST lukm ON item.LAUNCH_UKM_CODE = lukm.UKM_CODE ");
            sql.add(" AND item.KAI_CODE = lukm.KAI_CODE ");
            sql.add(" AND item.LAUNCH_KMK_CODE = lukm.KMK_CODE ");
            sql.add(" AND item.LAUNCH_HKM_CODE = lukm.HKM_CODE ");
            sql.add(" LEFT OUTER JOIN KMK_MST ekmk ON item.SELL_KMK_CODE = ekmk.KMK_CODE ");
            sql.add(" AND item.KAI_CODE = ekmk.KAI_CODE ");
            sql.add(" LEFT OUTER JOIN HKM_MST ehkm ON item.SELL_HKM_CODE = ehkm.HKM_CODE ");
            sql.add(" AND item.KAI_CODE = ehkm.KAI_CODE ");
            sql.add(" AND item.SELL_KMK_CODE = ehkm.KMK_CODE ");
            sql.add(" LEFT OUTER JOIN UKM_MST eukm ON item.SELL_UKM_CODE = eukm.UKM_CODE ");
            sql.add(" AND item.KAI_CODE = eukm.KAI_CODE ");
            sql.add(" AND item.SELL_KMK_CODE = eukm.KMK_CODE ");
            sql.add(" AND item.SELL_HKM_CODE = eukm.HKM_CODE ");
            sql.add(" LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp ON item.COST_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE ");
            sql.add(" AND item.KAI_CODE = grp.KAI_CODE ");
            // The constant condition lets each optional filter begin with AND; when no filter
            // value is set, rows for every company are returned.
            sql.add(" WHERE 1 = 1 ");
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                sql.add(" AND item.KAI_CODE = ?", condition.getCompanyCode());
            }
            if (!Util.isNullOrEmpty(condition.getCode())) {
                sql.add(" AND item.CFP_SUBJECT_CODE = ?", condition.getCode());
            }
            if (!Util.isNullOrEmpty(condition.getGrpCode())) {
                sql.add(" AND item.COST_ITEM_GRP_CODE = ?", condition.getGrpCode());
            }
            // Ordering by company then code gives the row order the spreadsheet in getExcel
            // receives.
            sql.add(" ORDER BY item.KAI_CODE, item.CFP_SUBJECT_CODE ");

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            // Each row becomes one bean; a query with no matches leaves the list empty rather than
            // null.
            while (rs.next()) {
                list.add(mapping(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any failure, including SQL errors and mapping errors, reaches the caller as a
            // TException wrapping the cause.
            throw new TException(e);

        } finally {
            // 接続のクローズ
            DBUtil.close(conn);
        }

        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#delete(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition)
     */
    @Override
    public void delete(ShipItemSearchCondition condition) throws TException {
        Connection conn = DBUtil.getConnection();
        try {

            // 関連テーブルを検索し使用されているか
            SQLCreator sql = new SQLCreator();
            // Adds the per-table counts of rows in three detail tables that carry this company and
            // item code; a total above zero means the item is in use. Both the company code and
            // the code are bound three times, once per sub-select.
            sql.add(" SELECT SUM(CNT) cnt ");
            sql.add(" FROM   ( ");
            sql.add("         SELECT COUNT(*) cnt ");
            sql.add("         FROM   OW_SHIP_ESTIMATE_DTL est ");
            sql.add("         WHERE  est.KAI_CODE = ? ", condition.getCompanyCode());
            sql.add("         AND    est.SUBJECT_CODE = ? ", condition.getCode());
            sql.add("         UNION ALL ");
            sql.add("         SELECT COUNT(*) cnt ");
            sql.add("         FROM   SC_SHIP_COST_DTL shipcost ");
            sql.add("         WHERE  shipcost.KAI_CODE = ? ", condition.getCompanyCode());
            sql.add("         AND    shipcost.SC_ITEM_CODE = ? ", condition.getCode());
            sql.add("         UNION ALL ");
            sql.add("         SELECT COUNT(*) cnt ");
            sql.add("         FROM   SC_SIHA_DTL siha ");
            sql.add("         WHERE  siha.KAI_CODE = ? ", condition.getCompanyCode());
            sql.add("         AND    siha.SC_ITEM_CODE = ? ", condition.getCode());
            sql.add("         ) ");
            // MySQL requires every derived table to have an alias, so the alias is appended only
            // when DBUtil.isUseMySQL is set.
            if (DBUtil.isUseMySQL) {
                sql.add(" AS CNT ");
            }

            // The sum is read as a single int through the SQL text from toSQL.
            int count = DBUtil.selectOneInt(conn, sql.toSQL());

            // A referenced item aborts with message code I00583 before the DELETE is built, so
            // nothing is removed.
            if (count != 0) {
                throw new TException("I00583");
            }

            // A fresh SQLCreator is used so the usage query's text and bound values do not carry
            // into the DELETE.
            sql = new SQLCreator();
            sql.add(" DELETE FROM OW_KMK_LINK_MST ");
            sql.add(" WHERE 1 = 1 ");
            // Both key columns are always bound here, unlike the optional filters in get, so one
            // company's item is targeted by its code.
            sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
            sql.add(" AND CFP_SUBJECT_CODE = ?", condition.getCode());

            DBUtil.execute(conn, sql);

        } catch (TException e) {
            // TException is rethrown as it is, so the I00583 message code is not wrapped by the
            // generic handler below.
            throw e;

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // 接続のクローズ
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#getCode(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition)
     */
    @Override
    public ShipItem getCode(ShipItemSearchCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        // The bean is returned even when no row matches; its code then stays unset, so callers can
        // test the code to tell whether the key exists.
        ShipItem bean = new ShipItem();

        try {

            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add(" CFP_SUBJECT_CODE ");
            sql.add(" FROM OW_KMK_LINK_MST ");
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND KAI_CODE = ?", condition.getCompanyCode());
            sql.add(" AND CFP_SUBJECT_CODE = ?", condition.getCode());

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                // If several rows came back, the code of the last one would remain in the bean.
                bean.setCode(rs.getString("CFP_SUBJECT_CODE"));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // 接続のクローズ
            DBUtil.close(conn);
        }

        return bean;
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#entry(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem)
     */
    @Override
    public void entry(ShipItem item) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            SQLCreator sql = new SQLCreator();
            // INP_DATE, PRG_ID and USR_ID come from getNow, getProgramCode and getUserCode
            // inherited from TModel rather than from the item.
            sql.add(" INSERT INTO OW_KMK_LINK_MST ( ");
            sql.add(" KAI_CODE ");
            sql.add(" ,CFP_SUBJECT_CODE ");
            sql.add(" ,KMK_CODE ");
            sql.add(" ,HKM_CODE ");
            sql.add(" ,UKM_CODE ");
            sql.add(" ,INP_DATE ");
            sql.add(" ,PRG_ID ");
            sql.add(" ,USR_ID ");
            sql.add(" ,SHIP_COST_ITEM_NAME ");
            sql.add(" ,SHIP_COST_ITEM_NAMES ");
            sql.add(" ,LAUNCH_KMK_CODE ");
            sql.add(" ,LAUNCH_HKM_CODE ");
            sql.add(" ,LAUNCH_UKM_CODE ");
            sql.add(" ,SELL_KMK_CODE ");
            sql.add(" ,SELL_HKM_CODE ");
            sql.add(" ,SELL_UKM_CODE ");
            sql.add(" ,COST_ITEM_GRP_CODE ");
            sql.add(" ,KYOTEISHO_SORT_NO ");
            sql.add(" ,KYOTEISHO_NAME ");
            sql.add(" ,LUMPSUM_KBN ");
            sql.add(" ) VALUES ( ");
            sql.add(" ?", item.getCompanyCode());
            sql.add(", ?", item.getCode());
            sql.add(", ?", item.getShipKmkCode());
            sql.add(", ?", item.getShipHkmCode());
            sql.add(", ?", item.getShipUkmCode());
            sql.addYMDHMS(", ?", getNow());
            sql.add(", ?", getProgramCode());
            sql.add(", ?", getUserCode());
            sql.add(", ?", item.getName());
            sql.add(", ?", item.getNames());
            sql.add(", ?", item.getLaunchOPKmkCode());
            sql.add(", ?", item.getLaunchOPHkmCode());
            sql.add(", ?", item.getLaunchOPUkmCode());
            sql.add(", ?", item.getSellKmkCode());
            sql.add(", ?", item.getSellHkmCode());
            sql.add(", ?", item.getSellUkmCode());
            sql.add(", ?", item.getGrpCode());
            // getAgreementType must not be null; a null agreement type raises a
            // NullPointerException here, which the catch wraps in TException.
            sql.add(", ?", item.getAgreementType().value);
            // The stored agreement name is the result of getWord applied to the agreement type's
            // name, not the raw name.
            sql.add(", ?", getWord(item.getAgreementType().getName()));
            // LUMPSUM_KBN is written as a literal, not a bound value: agreement value 1 or 9
            // stores 1, any other value, e.g. 2, stores 0. The same rule appears in modify and
            // both must stay in step.
            if (item.getAgreementType().value == 1 || item.getAgreementType().value == 9) {
                sql.add(", 1");
            } else {
                sql.add(", 0");
            }
            sql.add(" ) ");

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // 接続のクローズ
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#modify(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem)
     */
    @Override
    public void modify(ShipItem item) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            SQLCreator sql = new SQLCreator();
            // Only the non-key columns change; KAI_CODE and CFP_SUBJECT_CODE identify the row, and
            // the update stamps UPD_DATE instead of INP_DATE.
            sql.add(" UPDATE OW_KMK_LINK_MST ");
            sql.add(" SET ");
            sql.add(" KMK_CODE = ?", item.getShipKmkCode());
            sql.add(", HKM_CODE = ?", item.getShipHkmCode());
            sql.add(", UKM_CODE = ?", item.getShipUkmCode());
            sql.addYMDHMS(" ,UPD_DATE = ?", getNow());
            sql.add(", PRG_ID = ?", getProgramCode());
            sql.add(", USR_ID = ?", getUserCode());
            sql.add(", SHIP_COST_ITEM_NAME = ?", item.getName());
            sql.add(", SHIP_COST_ITEM_NAMES = ?", item.getNames());
            sql.add(", LAUNCH_KMK_CODE = ?", item.getLaunchOPKmkCode());
            sql.add(", LAUNCH_HKM_CODE = ?", item.getLaunchOPHkmCode());
            sql.add(", LAUNCH_UKM_CODE = ?", item.getLaunchOPUkmCode());
            sql.add(", SELL_KMK_CODE = ?", item.getSellKmkCode());
            sql.add(", SELL_HKM_CODE = ?", item.getSellHkmCode());
            sql.add(", SELL_UKM_CODE = ?", item.getSellUkmCode());
            sql.add(", COST_ITEM_GRP_CODE = ?", item.getGrpCode());
            sql.add(", KYOTEISHO_SORT_NO = ?", item.getAgreementType().value);
            sql.add(", KYOTEISHO_NAME = ?", getWord(item.getAgreementType().getName()));
            // Same LUMPSUM_KBN rule as in entry: agreement value 1 or 9 gives 1, everything else
            // 0.
            if (item.getAgreementType().value == 1 || item.getAgreementType().value == 9) {
                sql.add(", LUMPSUM_KBN = 1");
            } else {
                sql.add(", LUMPSUM_KBN = 0");
            }
            sql.add(" WHERE 1 = 1 ");
            sql.add(" AND KAI_CODE = ? ", item.getCompanyCode());
            sql.add(" AND CFP_SUBJECT_CODE = ?", item.getCode());

            DBUtil.execute(conn, sql);
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            // 接続のクローズ
            DBUtil.close(conn);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#getExcel(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition)
     */
    @Override
    public byte[] getExcel(ShipItemSearchCondition condition) throws TException {

        try {
            // The search runs through get(condition), so the spreadsheet rows carry the joined
            // account names and follow its company-then-code order.
            List<ShipItem> list = get(condition);

            // No matching rows gives null instead of an empty workbook, so callers must check for
            // null.
            if (list == null || list.isEmpty()) {
                return null;
            }

            // The workbook is built for the current user's language and the current company
            // supplied by TModel.
            ShipItemExcel exl = new ShipItemExcel(getUser().getLanguage(), getCompany());

            return exl.getExcel(list);
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#getItem(jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition)
     */
    @Override
    public List<ShipItem> getItem(ShipItemSearchCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        List<ShipItem> list = new ArrayList<ShipItem>();

        try {
            // Reads only base-table columns without joins, and offers more filters than
            // get(condition): exact code, code and name LIKE patterns through SQLCreator's LIKE
            // helpers, group code and an inclusive code range, all combined with AND.
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add(" item.KAI_CODE ");
            sql.add(",item.CFP_SUBJECT_CODE ");
            sql.add(",item.SHIP_COST_ITEM_NAME ");
            sql.add(",item.SHIP_COST_ITEM_NAMES ");
            sql.add(",item.COST_ITEM_GRP_CODE ");
            // The column is unqualified, which works because the query reads a single table.
            sql.add(" ,KYOTEISHO_SORT_NO ");
            sql.add(" FROM OW_KMK_LINK_MST item ");
            sql.add(" WHERE 1 = 1 ");
            if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
                sql.add(" AND item.KAI_CODE = ?", condition.getCompanyCode());
            }
            if (!Util.isNullOrEmpty(condition.getCode())) {
                sql.add(" AND item.CFP_SUBJECT_CODE = ?", condition.getCode());
            }
            if (!Util.isNullOrEmpty(condition.getCodeLike())) {
                // The LIKE pattern is built from codeLike by addLikeFront, while the name filter
                // below uses addLikeAmbi; the two helpers are kept distinct on purpose for these
                // two columns.
                sql.addLikeFront(" AND item.CFP_SUBJECT_CODE ?", condition.getCodeLike());
            }
            if (!Util.isNullOrEmpty(condition.getNamesLike())) {
                sql.addLikeAmbi(" AND item.SHIP_COST_ITEM_NAMES ?", condition.getNamesLike());
            }
            if (!Util.isNullOrEmpty(condition.getGrpCode())) {
                sql.add(" AND item.COST_ITEM_GRP_CODE = ?", condition.getGrpCode());
            }
            // The range can be combined with an exact code; if the code lies outside the range, no
            // rows are returned.
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                sql.add(" AND item.CFP_SUBJECT_CODE >= ?", condition.getCodeFrom());
            }
            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sql.add(" AND item.CFP_SUBJECT_CODE <= ?", condition.getCodeTo());
            }
            sql.add(" ORDER BY item.KAI_CODE, item.CFP_SUBJECT_CODE ");

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            while (rs.next()) {
                list.add(mappingItem(rs));
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            // 接続のクローズ
            DBUtil.close(conn);
        }

        return list;
    }

    /**
     * @see jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager#get(java.lang.String, java.lang.String)
     */
    @Override
    public ShipItem get(String Company, String ItmCode) throws TException {

        Connection conn = DBUtil.getConnection();

        List<ShipItem> list = new ArrayList<ShipItem>();
        // itm starts as an empty bean so the code check after the loop sees an unset code when no
        // row matched.
        ShipItem itm = new ShipItem();

        try {
            SQLCreator sql = new SQLCreator();
            sql.add(" SELECT ");
            sql.add(" item.KAI_CODE ");
            sql.add(",item.CFP_SUBJECT_CODE ");
            sql.add(",item.SHIP_COST_ITEM_NAME ");
            sql.add(",item.SHIP_COST_ITEM_NAMES ");
            sql.add(",item.COST_ITEM_GRP_CODE ");
            sql.add(",item.KYOTEISHO_SORT_NO ");
            sql.add(" FROM OW_KMK_LINK_MST item ");
            sql.add(" WHERE 1 = 1 ");

            sql.add(" AND item.KAI_CODE = ?", Company);

            sql.add(" AND item.CFP_SUBJECT_CODE = ?", ItmCode);

            sql.add(" ORDER BY item.KAI_CODE, item.CFP_SUBJECT_CODE ");

            Statement statement = DBUtil.getStatement(conn);

            ResultSet rs = DBUtil.select(statement, sql);

            // Each row is mapped twice: one copy goes into the list and one replaces itm, so after
            // the loop itm holds the last row.
            while (rs.next()) {
                list.add(mappingItem(rs));
                itm = mappingItem(rs);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            // Returns null when no row matched, because itm then keeps its unset code.
            if (Util.isNullOrEmpty(itm.getCode())) {
                return null;
            }

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            // 接続のクローズ
            DBUtil.close(conn);
        }

        // The first mapped row is returned; with both key columns bound this is the row for that
        // company and code.
        return list.get(0);
    }
}
