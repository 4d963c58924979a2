/*
 * Reads and writes local-tax item master rows in TJ_KMK_MST and their assigned account items in
 * TJ_KHN_MST, using SQL built as strings. get assembles a filtered query, optionally outer-joined
 * to the account, sub-item and detail-item masters, and hands the result set to mapping. mapping
 * folds consecutive rows with the same item code into one TjItem. update rewrites the segment and
 * deduction types plus audit columns, while deleteAccountItem and entryAccountItem clear and
 * re-insert the assigned rows. Each public method opens and closes its own connection, and
 * failures are rethrown as TException.
 */
package jp.co.zaltefen.trans2.tj.model.item;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.item.DetailItem;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.SubItem;
import jp.co.zaltefen.trans2.tj.define.PurchaseDeductionType;
import jp.co.zaltefen.trans2.tj.define.TjItemSegmentType;
import jp.co.zaltefen.trans2.tj.define.TjItemSumType;

/**
 * 地方税業務一覧科目Daoクラス
 */
public class TjItemDaoImpl extends TModel implements TjItemDao {

    /**
     * Returns an empty list when nothing matches; the list's order follows the ORDER BY built
     * below.
     */
    public List<TjItem> get(TjItemSearchCondition condition) throws TException {
        Connection conn = DBUtil.getConnection();
        List<TjItem> list = new ArrayList<TjItem>();

        try {
            String sql = "";

            sql += " SELECT \r\n";
            sql += " \ttj.KAI_CODE, \r\n";
            sql += " \ttj.KMK_CODE, \r\n";
            sql += " \ttj.KMK_NAME, \r\n";
            sql += " \ttj.PREFIX_NAME, \r\n";
            sql += " \ttj.ELEMENT_NAME, \r\n";
            sql += " \ttj.SUM_KBN, \r\n";
            sql += " \ttj.DS_KBN, \r\n";
            sql += " \ttj.SIIRE_KJ_KBN \r\n";

            // 指定科目データも検索する場合
            if (condition.isGetAccountItem()) {
                sql += " ,  tk.KHN_KMK_CODE \r\n";
                // The account master's name is aliased to KHN_KMK_NAME so that the bare KMK_NAME
                // column read in mapping still resolves to the tj row's own name.
                sql += " ,  kmk.KMK_NAME KHN_KMK_NAME \r\n";
                sql += " ,  tk.KHN_HKM_CODE \r\n";
                sql += " ,  hkm.HKM_NAME KHN_HKM_NAME \r\n";
                sql += " ,  tk.KHN_UKM_CODE \r\n";
                sql += " ,  ukm.UKM_NAME KHN_UKM_NAME \r\n";
            }

            sql += " FROM  TJ_KMK_MST tj \r\n";

            // 指定科目データも検索する場合
            if (condition.isGetAccountItem()) {
                // Outer joins keep a tj row even when it has no assigned items; such a row carries
                // null KHN_* columns.
                sql += " LEFT OUTER JOIN TJ_KHN_MST tk  ON\ttj.KAI_CODE = tk.KAI_CODE  AND\ttj.KMK_CODE = tk.KMK_CODE \r\n";
                sql += " LEFT OUTER JOIN KMK_MST kmk  ON\ttk.KAI_CODE = kmk.KAI_CODE  AND\ttk.KHN_KMK_CODE = kmk.KMK_CODE  \r\n";
                // Sub-item and detail-item names are matched along the full code path from the
                // account down, so a sub-item code is only named under its own account.
                sql += " LEFT OUTER JOIN HKM_MST hkm  ON\ttk.KAI_CODE = hkm.KAI_CODE  AND\ttk.KHN_KMK_CODE = hkm.KMK_CODE  AND\ttk.KHN_HKM_CODE = hkm.HKM_CODE \r\n";
                sql += " LEFT OUTER JOIN UKM_MST ukm  ON\ttk.KAI_CODE = ukm.KAI_CODE  AND\ttk.KHN_KMK_CODE = ukm.KMK_CODE  AND\ttk.KHN_HKM_CODE = ukm.HKM_CODE  AND\ttk.KHN_UKM_CODE = ukm.UKM_CODE \r\n";
            }

            // The always-true condition lets every optional filter below begin with AND, whatever
            // subset of filters is present.
            sql += " WHERE 1 = 1 \r\n";

            if (!Util.isNullOrEmpty(condition.getCompany())) {
                sql += " AND\ttj.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode()) + " \r\n";
            }

            // Range, exact-code and pattern filters are all ANDed, so codeFrom 100, codeTo 200 and
            // code 300 together return no rows.
            if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
                sql += " AND \ttj.KMK_CODE >= " + SQLUtil.getParam(condition.getCodeFrom()) + " \r\n";
            }

            if (!Util.isNullOrEmpty(condition.getCodeTo())) {
                sql += " AND\ttj.KMK_CODE <= " + SQLUtil.getParam(condition.getCodeTo()) + " \r\n";
            }

            if (!Util.isNullOrEmpty(condition.getCode())) {
                sql += " AND \ttj.KMK_CODE = " + SQLUtil.getParam(condition.getCode()) + " \r\n";
            }

            if (!Util.isNullOrEmpty(condition.getCodeLike())) {
                sql += " AND\ttj.KMK_CODE " + SQLUtil.getLikeStatement(condition.getCodeLike(), 1) + " \r\n";
            }

            if (!Util.isNullOrEmpty(condition.getNameLike())) {
                sql += " AND\ttj.KMK_NAME " + SQLUtil.getLikeStatement(condition.getNameLike(), 3) + " \r\n";
            }

            // Ordering by item code first is what mapping depends on: all rows of one item arrive
            // together. The extra keys order the assigned items inside each item.
            sql += " ORDER BY  tj.KMK_CODE \r\n";

            // 指定科目データも検索する場合
            if (condition.isGetAccountItem()) {
                sql += " ,  tk.KHN_KMK_CODE \r\n";
                sql += " ,  tk.KHN_HKM_CODE \r\n";
                sql += " ,  tk.KHN_UKM_CODE \r\n";
            }

            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            list = mapping(rs, condition);

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (Exception e) {
            // Any error, including one from mapping, is wrapped as TException; the connection is
            // still closed in the finally block.
            throw new TException(e);
        } finally {
            try {
                conn.close();
            } catch (SQLException e) {
                throw new TException(e);
            }
        }

        return list;

    }

    /**
     * データマッピングを行う
     *
     * @param rs 結果セット
     * @param condition 検索条件
     * @return 科目リスト
     * @throws Exception
     */
    protected List<TjItem> mapping(ResultSet rs, TjItemSearchCondition condition) throws Exception {

        // 科目リスト
        List<TjItem> list = new ArrayList<TjItem>();
        // コード保留
        String itemCode = null;
        // 論理オブジェクト保留
        TjItem bean = null;

        // Rows are grouped by comparing each row's KMK_CODE with the previous one. For rows (A,
        // account 1), (A, account 2), (B, no account) the loop yields two TjItems: A holding two
        // Items and B with a null item list.
        while (rs.next()) {

            // itemCode starts null, so the first row always opens a new bean; a null KMK_CODE
            // would throw here because equals is called on it.
            if (!rs.getString("KMK_CODE").equals(itemCode)) {
                bean = new TjItem();
                bean.setCompanyCode(rs.getString("KAI_CODE"));
                bean.setTjItemCode(rs.getString("KMK_CODE"));
                bean.setTjItemName(rs.getString("KMK_NAME"));
                bean.setPrefixName(rs.getString("PREFIX_NAME"));
                bean.setElementName(rs.getString("ELEMENT_NAME"));
                // The three type columns are read with getInt, so a SQL NULL arrives as 0 before
                // the enum lookup.
                bean.setItemSumType(TjItemSumType.getItemSumType(rs.getInt("SUM_KBN")));
                bean.setItemSegmentType(TjItemSegmentType.getItemSegmentType(rs.getInt("DS_KBN")));
                bean.setPurchaseDeductionType(PurchaseDeductionType.getPurchaseDeductionType(rs.getInt("SIIRE_KJ_KBN")));
                list.add(bean);
            }

            // 指定科目データも検索する場合
            if (condition.isGetAccountItem() && !Util.isNullOrEmpty(rs.getString("KHN_KMK_CODE"))) {

                // An Item is built only when an account code is present, which skips the all-null
                // rows that the outer joins produce for items with no assignments.
                Item item = new Item();
                item.setCode(rs.getString("KHN_KMK_CODE"));
                item.setName(rs.getString("KHN_KMK_NAME"));

                // 補助
                if (!Util.isNullOrEmpty(rs.getString("KHN_HKM_CODE"))) {
                    // A detail item is attached only beneath a sub-item, so a row with a detail
                    // code but no sub-item code keeps just the account level.
                    SubItem subItem = new SubItem();
                    subItem.setCode(rs.getString("KHN_HKM_CODE"));
                    subItem.setName(rs.getString("KHN_HKM_NAME"));
                    item.setSubItem(subItem);

                    // 内訳
                    if (!Util.isNullOrEmpty(rs.getString("KHN_UKM_CODE"))) {
                        DetailItem detailItem = new DetailItem();
                        detailItem.setCode(rs.getString("KHN_UKM_CODE"));
                        detailItem.setName(rs.getString("KHN_UKM_NAME"));
                        subItem.setDetailItem(detailItem);
                    }
                }
                // bean is always the TjItem opened for this row's code, because the header check
                // above runs first on every row.
                bean.add(item);

            }

            // Stored after the row is handled so the next row can tell whether it continues the
            // same item.
            itemCode = rs.getString("KMK_CODE"); // コード保留

        }

        return list;
    }

    /**
     * Only the segment and deduction types and the audit columns change; the name, sum type and
     * other columns stay as stored. A null segment or deduction type throws inside the try and
     * surfaces as TException.
     */
    public void update(TjItem tjItem) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            String sql = "";

            sql += " UPDATE TJ_KMK_MST  SET " + " DS_KBN = " + Integer.toString(tjItem.getItemSegmentType().value) + ", " + " SIIRE_KJ_KBN = "
                   + Integer.toString(tjItem.getPurchaseDeductionType().value) + ", " + " UPD_DATE = " + SQLUtil.getYMDHMSParam(getNow()) + ", " + " PRG_ID = "
                   + SQLUtil.getParam(getProgramCode()) + ", " + " USR_ID = " + SQLUtil.getParam(getUserCode()) + " WHERE\tKAI_CODE = "
                   + SQLUtil.getParam(tjItem.getCompanyCode()) + " AND\tKMK_CODE = " + SQLUtil.getParam(tjItem.getTjItemCode());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    public void entryAccountItem(TjItem tjItem) throws TException {

        // A null or empty list returns before any connection is opened, so nothing is written.
        if (tjItem.getItemList() == null || tjItem.getItemList().isEmpty()) {
            return;
        }

        Connection conn = DBUtil.getConnection();

        try {
            // One INSERT per assigned Item, all on the same connection and stamped with the
            // current time, program and user.
            for (Item item : tjItem.getItemList()) {
                String sql = "";

                sql += " INSERT INTO TJ_KHN_MST (" + "  KAI_CODE, " + "  KMK_CODE, " + "  KHN_KMK_CODE, " + "  KHN_HKM_CODE, " + "  KHN_UKM_CODE, "
                       + "  INP_DATE, " + "  PRG_ID, " + "  USR_ID " + "  ) VALUES ( " + SQLUtil.getParam(tjItem.getCompanyCode()) + ", "
                       + SQLUtil.getParam(tjItem.getTjItemCode()) + ", " + SQLUtil.getParam(item.getCode()) + ", " + SQLUtil.getParam(item.getSubItemCode()) + ", "
                       + SQLUtil.getParam(item.getDetailItemCode()) + ", " + SQLUtil.getYMDHMSParam(getNow()) + ", " + SQLUtil.getParam(getProgramCode()) + ", "
                       + SQLUtil.getParam(getUserCode()) + " ) ";

                DBUtil.execute(conn, sql);
            }
        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

    }

    /**
     * 指定科目削除
     * @param tjItem
     * @throws TException
     */
    public void deleteAccountItem(TjItem tjItem) throws TException {

        // Removes every assigned row for the company and item code, regardless of the bean's item
        // list.
        Connection conn = DBUtil.getConnection();

        try {
            String sql = "";

            sql += " DELETE FROM TJ_KHN_MST  WHERE\tKAI_CODE = " + SQLUtil.getParam(tjItem.getCompanyCode()) + " AND\tKMK_CODE = "
                   + SQLUtil.getParam(tjItem.getTjItemCode());

            DBUtil.execute(conn, sql);

        } catch (Exception e) {
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }
}
