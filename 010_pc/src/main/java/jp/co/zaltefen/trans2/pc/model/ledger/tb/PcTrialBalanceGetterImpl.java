/*
 * Builds a departmental trial balance. get first runs setData, which passes a
 * BalanceGetterCondition built from the report condition to the BalanceGetter component, and then
 * getBook, whose query reads the work table T_PC_BALANCE_WORK. The query returns one block of rows
 * per department and then one company-wide total block. mapping or mappingForExcel walks those
 * rows and folds them through setDetail into the shared detailMap, one PcTrialBalanceDetail per
 * item/sub-item/detail-item key. Each detail holds one balance per department column, and the
 * mapping methods sort these details and hand them to the book.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetter;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * 部門試算表作成
 */
public class PcTrialBalanceGetterImpl extends TModel implements PcTrialBalanceGetter {

    /** 内訳項目Map */
    Map<String, PcTrialBalanceDetail> detailMap = new TreeMap<String, PcTrialBalanceDetail>();

    /**
     * @see jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceGetter#get(jp.co.zaltefen.trans2.pc.model.ledger.tb.PcTrialBalanceGetterCondition)
     */
    @Override
    public PcTrialBalanceBook get(PcTrialBalanceGetterCondition condition) throws TException {

        // 前準備
        setData(condition);

        // 残高データ取得
        PcTrialBalanceBook book = getBook(condition);

        return book;
    }

    /**
     * 前準備
     * 
     * @param condition
     * @throws TException
     */
    public void setData(PcTrialBalanceGetterCondition condition) throws TException {

        // 条件作成
        BalanceGetterCondition bgc = getBalanceGetterCondition(condition);

        // 作成
        BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

        // 残高を取得
        bg.setBalance(bgc);
    }

    /**
     * 条件作成
     * 
     * @param condition
     * @return 条件作成
     */
    protected BalanceGetterCondition getBalanceGetterCondition(PcTrialBalanceGetterCondition condition) {
        // Copies the report condition field by field; only the two dates are changed on the way,
        // passing through DateUtil.getFirstDate and getLastDate instead of being copied as given.
        BalanceGetterCondition bgc = new BalanceGetterCondition();
        bgc.setCompany(condition.getCompany());
        bgc.setPcAccountConfig(condition.getPcAccountConfig());
        bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
        bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
        bgc.setPcCompanyOutputCondition(condition.getPcCompanyOutputCondition());
        bgc.setItemLevel(condition.getItemLevel());
        bgc.setPcItemOrganization(condition.getPcItemOrganization());
        bgc.setConSwk(condition.isConSwk());
        bgc.setAccountBook(condition.getAccountBook());
        bgc.setCurrencyType(condition.getCurrencyType());
        // Item summing is always switched on here, whatever the incoming condition holds.
        bgc.setItemSum(true);

        return bgc;
    }

    /**
     * 元データ＆データブックの作成
     * 
     * @param condition
     * @return データブック
     * @throws TException
     */
    protected PcTrialBalanceBook getBook(PcTrialBalanceGetterCondition condition) throws TException {
        // The connection is opened before the try, so the finally block below closes it on every
        // path, including when the query or the mapping throws.
        Connection conn = DBUtil.getConnection();
        PcTrialBalanceBook book = null;
        SQLCreator sql = new SQLCreator();

        try {

            // 部門別 (the union is wrapped so that its ORDER BY may use expressions)
            sql.add(" SELECT * FROM ( SELECT ");
            // First branch of the union: one row per department per displayed summary item, with
            // that department's aggregated balances when it has any.
            sql.add(" kmksum.KAI_CODE KAI_CODE, "); // 企業コード
            sql.add(" tmpBmn.DEP_CODE DEP_CODE, "); // 部門コード
            sql.add(" bmn.DEP_NAME DEP_NAME, "); // 部門
            sql.add(" bmn.DEP_NAME_S DEP_NAME_S, "); // 部門略称
            sql.add(" kmksum.KMK_CODE KMK_CODE, "); // 科目コード
            sql.add(" kmksum.KOK_NAME KMK_NAME, "); // 科目
            sql.add(" tmp.HKM_CODE HKM_CODE, "); // 補助科目コード
            sql.add(" hkm.HKM_NAME HKM_NAME, "); // 補助科目
            sql.add(" hkm.HKM_NAME_S HKM_NAME_S, "); // 補助科目略称
            sql.add(" tmp.UKM_CODE UKM_CODE, "); // 内訳科目コード
            sql.add(" ukm.UKM_NAME UKM_NAME, "); // 内訳科目
            sql.add(" ukm.UKM_NAME_S UKM_NAME_S, "); // 内訳科目略称
            sql.add(" tmp.CUR_CODE CUR_CODE, "); // 通貨コード
            sql.add(" cur.DEC_KETA DEC_KETA, "); // 通貨小数点桁数
            // The outer NVLs turn the nulls from an unmatched left join into zeros, so a
            // department with no postings for an item still yields a zero row.
            sql.add(" NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, "); // 前期繰越
            sql.add(" NVL(tmp.DEBIT, 0) DEBIT, "); // 借方
            sql.add(" NVL(tmp.CREDIT, 0) CREDIT, "); // 貸方
            sql.add(" NVL(tmp.OCCUR, 0) OCCUR, "); // 発生
            sql.add(" tmp.ROW_TYPE ROW_TYPE, ");
            sql.add(" kmksum.ODR ODR, ");
            // ROW_TYPE2 separates the blocks: 0 marks department rows and 1 marks the company-wide
            // total rows. mapping reads it to label the total column.
            sql.add(" 0 ROW_TYPE2 "); // 表示順(=0)
            sql.add(" FROM ");
            // PC_KMK_SUM_MST drives the query, so the set of items and their display order (ODR)
            // come from this summary master rather than from the balances.
            sql.add(" PC_KMK_SUM_MST kmksum "); // 科目集計マスタ
            sql.add(" INNER JOIN PC_KMK_MST kmk ");
            sql.add(" ON	kmksum.KAI_CODE = kmk.KAI_CODE ");
            sql.add(" AND	kmksum.KMK_CODE = kmk.KMK_CODE ");
            // tmpBmn lists each distinct department present in the work table. Because it is
            // joined on company only, every summary item is paired with every department.
            sql.add(" INNER JOIN ( ");
            sql.add(" SELECT ");
            sql.add(" KAI_CODE, ");
            sql.add(" DEP_CODE ");
            sql.add(" FROM ");
            sql.add(" T_PC_BALANCE_WORK ");
            sql.add(" GROUP BY ");
            sql.add(" KAI_CODE, ");
            sql.add(" DEP_CODE ");
            sql.add(" ) tmpBmn ");
            sql.add(" ON	kmksum.KAI_CODE = tmpBmn.KAI_CODE ");
            // Per-department aggregate of the work table, grouped down to detail-item level, so
            // one department may contribute several rows per item.
            sql.add(" LEFT OUTER JOIN ");
            sql.add(" ( ");
            sql.add(" SELECT ");
            sql.add(" tmp.KAI_CODE, ");
            sql.add(" tmp.DEP_CODE, ");
            sql.add(" tmp.KMK_CODE, ");
            sql.add(" tmp.HKM_CODE, ");
            sql.add(" tmp.UKM_CODE, ");
            // CUR_CODE is selected as NULL, so amounts in different currencies are not split in
            // these sums.
            sql.add(" NULL CUR_CODE, ");
            sql.add(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ");
            sql.add(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ");
            sql.add(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ");
            // OCCUR is signed by the item's debit/credit class. With DC_KBN 0, debit 500 and
            // credit 200 give 300; with any other DC_KBN the same figures give -300.
            sql.add(" SUM(CASE ");
            sql.add(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
            sql.add(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
            sql.add(" END) OCCUR, ");
            sql.add(" 0 ROW_TYPE ");
            sql.add(" FROM ");
            sql.add(" T_PC_BALANCE_WORK tmp ");
            // The inner join drops work rows whose item has no PC_KMK_MST entry for the company.
            sql.add(" INNER JOIN PC_KMK_MST kmk ");
            sql.add(" ON	tmp.KAI_CODE = kmk.KAI_CODE ");
            sql.add(" AND	tmp.KMK_CODE = kmk.KMK_CODE ");
            sql.add(" GROUP BY ");
            sql.add(" tmp.KAI_CODE, ");
            sql.add(" tmp.DEP_CODE, ");
            sql.add(" tmp.KMK_CODE, ");
            sql.add(" tmp.HKM_CODE, ");
            sql.add(" tmp.UKM_CODE ");
            sql.add(" ) tmp ");
            // The aggregate must match both the item and the department of the tmpBmn row, so each
            // department only picks up its own balances.
            sql.add(" ON	kmksum.KAI_CODE = tmp.KAI_CODE ");
            sql.add(" AND	kmksum.KMK_CODE = tmp.KMK_CODE ");
            sql.add(" AND	tmpBmn.KAI_CODE = tmp.KAI_CODE ");
            sql.add(" AND	tmpBmn.DEP_CODE = tmp.DEP_CODE ");
            // Left join, so a department missing from PC_BMN_MST still appears, with a null name.
            sql.add(" LEFT OUTER JOIN PC_BMN_MST bmn ");
            sql.add(" ON    tmpBmn.KAI_CODE = bmn.KAI_CODE ");
            sql.add(" AND 	tmpBmn.DEP_CODE = bmn.DEP_CODE ");
            sql.add(" LEFT OUTER JOIN CUR_MST cur ");
            sql.add(" ON	tmp.KAI_CODE = cur.KAI_CODE ");
            sql.add(" AND	tmp.CUR_CODE = cur.CUR_CODE ");
            sql.add(" LEFT OUTER JOIN PC_HKM_MST hkm ");
            sql.add(" ON 	tmp.KAI_CODE = hkm.KAI_CODE ");
            sql.add(" AND 	tmp.KMK_CODE = hkm.KMK_CODE ");
            sql.add(" AND	tmp.HKM_CODE = hkm.HKM_CODE ");
            sql.add(" LEFT OUTER JOIN PC_UKM_MST ukm ");
            sql.add(" ON	tmp.KAI_CODE = ukm.KAI_CODE ");
            sql.add(" AND	tmp.KMK_CODE = ukm.KMK_CODE ");
            sql.add(" AND	tmp.HKM_CODE = ukm.HKM_CODE ");
            sql.add(" AND	tmp.UKM_CODE = ukm.UKM_CODE ");

            // Both branches filter on the company and item-organization codes, so getCompany() and
            // getPcItemOrganization() must return objects for the query to be built.
            sql.add(" WHERE	kmksum.KAI_CODE = ?", condition.getCompany().getCode());
            sql.add(" AND	kmksum.KMT_CODE = ?", condition.getPcItemOrganization().getCode());
            // Only summary rows whose HYJ_KBN is 1 are reported.
            sql.add(" AND	kmksum.HYJ_KBN = 1 ");
            // UNION ALL keeps both blocks in full; rows are not deduplicated across them.
            sql.add(" UNION ALL ");

            // 全部門合計
            sql.add(" SELECT ");
            sql.add(" kmksum.KAI_CODE KAI_CODE, "); // 企業コード
            // The total block has no department. A null DEP_CODE here is what mapping treats as
            // one more department change after the last real department.
            sql.add(" NULL DEP_CODE, "); // 部門コード
            sql.add(" NULL DEP_NAME, "); // 部門
            sql.add(" NULL DEP_NAME_S, "); // 部門略称
            sql.add(" kmksum.KMK_CODE KMK_CODE, "); // 科目コード
            sql.add(" kmksum.KOK_NAME KMK_NAME, "); // 科目
            sql.add(" tmp.HKM_CODE HKM_CODE, "); // 補助科目コード
            sql.add(" hkm.HKM_NAME HKM_NAME, "); // 補助科目
            sql.add(" hkm.HKM_NAME_S HKM_NAME_S, "); // 補助科目略称
            sql.add(" tmp.UKM_CODE UKM_CODE, "); // 内訳科目コード
            sql.add(" ukm.UKM_NAME UKM_NAME, "); // 内訳科目
            sql.add(" ukm.UKM_NAME_S UKM_NAME_S, "); // 内訳科目略称
            sql.add(" tmp.CUR_CODE CUR_CODE, "); // 通貨コード
            sql.add(" cur.DEC_KETA DEC_KETA, "); // 通貨小数点桁数
            sql.add(" NVL(tmp.PREVIOUS_BALANCE, 0) PREVIOUS_BALANCE, "); // 前期繰越
            sql.add(" NVL(tmp.DEBIT, 0) DEBIT, "); // 借方
            sql.add(" NVL(tmp.CREDIT, 0) CREDIT, "); // 貸方
            sql.add(" NVL(tmp.OCCUR, 0) OCCUR, "); // 発生
            sql.add(" tmp.ROW_TYPE ROW_TYPE, ");
            sql.add(" kmksum.ODR ODR, ");
            sql.add(" 1 ROW_TYPE2 "); // 表示順(=1)
            sql.add(" FROM ");
            sql.add(" PC_KMK_SUM_MST kmksum "); // 科目集計マスタ
            sql.add(" INNER JOIN PC_KMK_MST kmk ");
            sql.add(" ON	kmksum.KAI_CODE = kmk.KAI_CODE ");
            sql.add(" AND	kmksum.KMK_CODE = kmk.KMK_CODE ");
            // Grouped by company only, this tmpBmn yields a single row, so the total block does
            // not multiply items by departments.
            sql.add(" INNER JOIN ( ");
            sql.add(" SELECT ");
            sql.add(" KAI_CODE ");
            sql.add(" FROM ");
            sql.add(" T_PC_BALANCE_WORK ");
            sql.add(" GROUP BY ");
            sql.add(" KAI_CODE ");
            sql.add(" ) tmpBmn ");
            sql.add(" ON	kmksum.KAI_CODE = tmpBmn.KAI_CODE ");
            sql.add(" LEFT OUTER JOIN ");
            sql.add(" ( ");
            sql.add(" SELECT ");
            sql.add(" tmp.KAI_CODE, ");
            // DEP_CODE is left out of the grouping, so these sums cover all departments of the
            // company together.
            sql.add(" tmp.KMK_CODE, ");
            sql.add(" tmp.HKM_CODE, ");
            sql.add(" tmp.UKM_CODE, ");
            sql.add(" NULL CUR_CODE, ");
            sql.add(" SUM(NVL(tmp.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ");
            sql.add(" SUM(NVL(tmp.DEBIT, 0)) DEBIT, ");
            sql.add(" SUM(NVL(tmp.CREDIT, 0)) CREDIT, ");
            sql.add(" SUM(CASE ");
            sql.add(" WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ");
            sql.add(" ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ");
            sql.add(" END) OCCUR, ");
            sql.add(" 0 ROW_TYPE ");
            sql.add(" FROM ");
            sql.add(" T_PC_BALANCE_WORK tmp ");
            sql.add(" INNER JOIN PC_KMK_MST kmk ");
            sql.add(" ON	tmp.KAI_CODE = kmk.KAI_CODE ");
            sql.add(" AND	tmp.KMK_CODE = kmk.KMK_CODE ");
            sql.add(" GROUP BY ");
            sql.add(" tmp.KAI_CODE, ");
            sql.add(" tmp.KMK_CODE, ");
            sql.add(" tmp.HKM_CODE, ");
            sql.add(" tmp.UKM_CODE ");
            sql.add(" ) tmp ");
            sql.add(" ON	kmksum.KAI_CODE = tmp.KAI_CODE ");
            sql.add(" AND	kmksum.KMK_CODE = tmp.KMK_CODE ");
            sql.add(" AND	tmpBmn.KAI_CODE = tmp.KAI_CODE ");
            sql.add(" LEFT OUTER JOIN CUR_MST cur ");
            sql.add(" ON	tmp.KAI_CODE = cur.KAI_CODE ");
            sql.add(" AND	tmp.CUR_CODE = cur.CUR_CODE ");
            sql.add(" LEFT OUTER JOIN PC_HKM_MST hkm ");
            sql.add(" ON 	tmp.KAI_CODE = hkm.KAI_CODE ");
            sql.add(" AND 	tmp.KMK_CODE = hkm.KMK_CODE ");
            sql.add(" AND	tmp.HKM_CODE = hkm.HKM_CODE ");
            sql.add(" LEFT OUTER JOIN PC_UKM_MST ukm ");
            sql.add(" ON	tmp.KAI_CODE = ukm.KAI_CODE ");
            sql.add(" AND	tmp.KMK_CODE = ukm.KMK_CODE ");
            sql.add(" AND	tmp.HKM_CODE = ukm.HKM_CODE ");
            sql.add(" AND	tmp.UKM_CODE = ukm.UKM_CODE ");

            sql.add(" WHERE	kmksum.KAI_CODE = ? ", condition.getCompany().getCode());
            sql.add(" AND	kmksum.KMT_CODE = ?", condition.getPcItemOrganization().getCode());
            sql.add(" AND	kmksum.HYJ_KBN = 1 ");
            // Sorting by ROW_TYPE2 first places every department block before the total block.
            // Within a block, rows follow department, ODR and item code.
            sql.add(" ) ORDER BY ");
            sql.add(" ROW_TYPE2, ");
            sql.add(" DEP_CODE, ");
            sql.add(" ODR, ");
            sql.add(" KMK_CODE, ");
            sql.add(" CASE WHEN HKM_CODE IS NULL THEN 0 ELSE 1 END, ");
            sql.add(" HKM_CODE, ");
            sql.add(" CASE WHEN UKM_CODE IS NULL THEN 0 ELSE 1 END, ");
            sql.add(" UKM_CODE, ");
            sql.add(" ROW_TYPE, ");
            sql.add(" CUR_CODE ");

            // The result set is consumed completely by the mapping call before being closed below.
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // データの変換
            if (condition.isOutputType()) {
                book = mapping(condition, rs);
            } else {
                // Excel用
                book = mappingForExcel(condition, rs);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

        } catch (TException te) {
            throw te;

        } catch (Exception e) {
            throw new TException(e);

        } finally {
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * データマッピング
     * 
     * @param condition
     * @param rs
     * @return tb帳
     * @throws Exception
     */
    protected PcTrialBalanceBook mapping(PcTrialBalanceGetterCondition condition, ResultSet rs) throws Exception {
        // The book's page size comes from the condition's row count per page.
        PcTrialBalanceBook book = new PcTrialBalanceBook();
        book.setCondition(condition);
        book.setMaxRowCount(condition.getPageRowNo()); // 1ページに表示する最大明細数

        List<PcTrialBalanceDetail> details = new ArrayList<PcTrialBalanceDetail>();

        // 前回の部門
        String depCode = null;

        // 帳簿枚数カウンタ(1帳簿に入る部門数)
        int depChangeCounter = 0;

        // 科目カウンター
        int kmkCounter = 0;

        // depCode starts as null, and equals(null) is false for any string, so the first row
        // always counts as a department change.
        while (rs.next()) {

            // 部門の変わり目
            if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
                // 最初(1つめの部門)ではヘッダーを追加
                if (kmkCounter == 0) {
                    // ヘッダー設定
                    PcTrialBalanceHeader header = getHeader();
                    // kmkCounter is 0 only before the first row is processed; it is reset at each
                    // change but becomes 1 again before the next change can occur. So this header
                    // is added once, and an empty result leaves the book with no header or
                    // details.
                    book.addHeader(header);
                }

                // 最大数に達したらリセットしてheader新規追加
                if (depChangeCounter == PcTrialBalanceBook.MAX_COMPANIES) {

                    // 今入っているデータをセット
                    // 科目コードでまとめたdetailMapから取り出す→コードでソート→セット
                    details = sortDetailMap();
                    // sortDetailMap copies the map's values into a new list, so clearing detailMap
                    // afterwards leaves these details intact.
                    book.addDetailsWhenNoSpaceThenNewPage(details);

                    // ヘッダー取得
                    PcTrialBalanceHeader header = getHeader();

                    // リセット
                    detailMap.clear();
                    details = new ArrayList<PcTrialBalanceDetail>();

                    book.addHeader(header);
                    depChangeCounter = 0; // 帳簿枚数カウンタ
                }

                // 部門分の情報追加
                PcTrialBalanceHeader header = (PcTrialBalanceHeader) book.getLastSheet().getHeader();
                // 部門を空白にして明細を１部門にまとめる
                if (rs.getString("ROW_TYPE2").equals("1")) {
                    // 部門コード（空白）
                    header.addDepartmentCode("");
                    // 部門名
                    header.addDepartmentName(getWord("C00165"));
                } else {
                    // 部門コード
                    header.addDepartmentCode(rs.getString("DEP_CODE"));
                    // 部門名
                    header.addDepartmentName(rs.getString("DEP_NAME"));
                }
                // 帳簿枚数カウンタ
                depChangeCounter++;
                // 科目カウンター
                kmkCounter = 0;
            }

            // データセット
            setDetail(rs, depChangeCounter);

            // The value is passed through avoidNull before being kept, so the next comparison
            // never calls equals on a raw null from the total block.
            depCode = Util.avoidNull(rs.getString("DEP_CODE"));

            kmkCounter++;
        }

        // 最後の部門の科目まとめ保存→コードでソート→セット
        details = sortDetailMap();

        // Skipped when no rows were read, so an empty result adds no details.
        if (details.size() > 0) {
            book.addDetailsWhenNoSpaceThenNewPage(details);
        }

        return book;
    }

    /**
     * detailMapをList化→コードでsort
     * 
     * @return List<PcTrialBalanceDetail>
     */
    private List<PcTrialBalanceDetail> sortDetailMap() {
        // detailMap is a TreeMap ordered by its string keys, so the list is re-sorted into display
        // order by the comparator.
        List<PcTrialBalanceDetail> details = new ArrayList<PcTrialBalanceDetail>(detailMap.values());
        Collections.sort(details, new PcTrialBalanceDetailComparator());
        return details;
    }

    /**
     * ヘッダー設定
     * 
     * @return ヘッダー
     * @throws Exception
     */
    protected PcTrialBalanceHeader getHeader() throws Exception {
        // Returns an empty header; the department codes and names are appended to it later by the
        // mapping loop.
        PcTrialBalanceHeader header = new PcTrialBalanceHeader();

        return header;
    }

    /**
     * 明細へデータセット
     * 
     * @param rs
     * @param depChangeCounter
     * @throws Exception
     */
    protected void setDetail(ResultSet rs, int depChangeCounter) throws Exception {

        // The key joins item, sub-item and detail-item codes with "<>"; a null code appends as
        // "null". For example, item 1000 with no sub-item gives "1000<>null<>null". The key is the
        // same in every department, so one detail collects a value for each department column.
        String key = new StringBuilder(String.valueOf(rs.getString("KMK_CODE"))).append("<>")
            .append(rs.getString("HKM_CODE"))
            .append("<>")
            .append(rs.getString("UKM_CODE"))
            .toString();
        PcTrialBalanceDetail detail = detailMap.get(key);

        if (detail == null) {
            detail = new PcTrialBalanceDetail();

            // The row type follows the most specific code present: detail item, then sub-item,
            // then item.
            if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
                detail.setRowType(PcTrialBalanceDetail.RowType.DetailItem);
            } else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
                detail.setRowType(PcTrialBalanceDetail.RowType.SubItem);
            } else {
                detail.setRowType(PcTrialBalanceDetail.RowType.Item);
            }
            detail.setItemCode(rs.getString("KMK_CODE"));
            detail.setItemName(rs.getString("KMK_NAME"));
            detail.setSubItemCode(rs.getString("HKM_CODE"));
            detail.setSubItemName(rs.getString("HKM_NAME"));
            detail.setDetailItemCode(rs.getString("UKM_CODE"));
            detail.setDetailItemName(rs.getString("UKM_NAME"));

            // ODR is stored so the comparator can order details the same way the query did.
            detail.setOrder(rs.getInt("ODR"));

            detailMap.put(key, detail);
        }

        // 残高リストは部門の出現順に並ぶ。データの無かった前の部門分は0で埋めてから今の部門の残高を追加する
        while (detail.getZanList().size() < depChangeCounter - 1) {
            detail.addZanList(BigDecimal.ZERO);
        }
        // The shown balance is the brought-forward amount plus the signed movement, for example
        // 1000 + (-300) = 700. Both columns are non-null because the query wraps them in NVL.
        detail.addZanList(rs.getBigDecimal("PREVIOUS_BALANCE").add(rs.getBigDecimal("OCCUR")));
    }

    /**
     * データマッピング(Excel用)
     * 
     * @param condition
     * @param rs
     * @return tb帳
     * @throws Exception
     */
    protected PcTrialBalanceBook mappingForExcel(PcTrialBalanceGetterCondition condition, ResultSet rs)
        throws Exception {
        // Same walk as mapping, but there is no MAX_COMPANIES check. All departments therefore
        // share the single header, and detailMap is flushed only once, at the end.
        PcTrialBalanceBook book = new PcTrialBalanceBook();
        book.setCondition(condition);
        book.setMaxRowCount(condition.getPageRowNo()); // 1ページに表示する最大明細数

        List<PcTrialBalanceDetail> details = new ArrayList<PcTrialBalanceDetail>();

        // 前回の部門
        String depCode = null;

        // 帳簿枚数カウンタ(1帳簿に入る部門数)
        int depChangeCounter = 0;

        // 科目カウンター
        int kmkCounter = 0;

        while (rs.next()) {

            // 部門の変わり目
            if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {
                // 最初(1つめの部門)ではヘッダーを追加
                if (kmkCounter == 0) {
                    // ヘッダー設定
                    PcTrialBalanceHeader header = getHeader();
                    book.addHeader(header);
                }

                // 部門分の情報追加
                PcTrialBalanceHeader header = (PcTrialBalanceHeader) book.getLastSheet().getHeader();
                // 部門を空白にして明細を１部門にまとめる
                if (rs.getString("ROW_TYPE2").equals("1")) {
                    // 部門コード（空白）
                    header.addDepartmentCode("");
                    // 部門名
                    header.addDepartmentName(getWord("C00165"));
                } else {
                    // 部門コード
                    header.addDepartmentCode(rs.getString("DEP_CODE"));
                    // 部門名
                    header.addDepartmentName(rs.getString("DEP_NAME"));
                }
                // 帳簿枚数カウンタ
                depChangeCounter++;
                // 科目カウンター
                kmkCounter = 0;
            }

            // データセット
            setDetail(rs, depChangeCounter);

            depCode = Util.avoidNull(rs.getString("DEP_CODE"));

            kmkCounter++;
        }

        // 最後の部門の科目まとめ保存→コードでソート→セット
        details = sortDetailMap();

        if (details.size() > 0) {
            book.addDetailsWhenNoSpaceThenNewPage(details);
        }

        return book;
    }

    /**
     * PcTrialBalanceDetailの比較(logic)
     */
    public class PcTrialBalanceDetailComparator implements Comparator {

        /**
         * Orders details by ODR, then item code, then sub-item code, then detail-item code. An
         * empty code at a level places that item-level or sub-item-level row first.
         */
        @Override
        public int compare(Object o1, Object o2) {

            PcTrialBalanceDetail detail1 = (PcTrialBalanceDetail) o1;
            PcTrialBalanceDetail detail2 = (PcTrialBalanceDetail) o2;

            int order1 = detail1.getOrder();
            int order2 = detail2.getOrder();

            if (order1 != order2) {
                // The two orders are compared directly instead of subtracted, so large values
                // cannot overflow the result.
                return (order1 < order2) ? -1 : 1;
            }

            // 科目コード取得
            String kmk1 = detail1.getItemCode();
            String kmk2 = detail2.getItemCode();

            // 科目コードを比較
            if (kmk1.compareTo(kmk2) != 0) {
                // Codes compare as strings, so "100" sorts before "20".
                return kmk1.compareTo(kmk2);
            }

            // 補助科目コード　取得
            String hkm1 = detail1.getSubItemCode();
            // An empty sub-item code marks the item's own total row, which is placed ahead of its
            // sub-item rows.
            String hkm2 = detail2.getSubItemCode();

            // 補助科目が空欄の場合、空欄の物が上に来る
            if (Util.isNullOrEmpty(hkm1)) {
                return -1;
            }
            if (Util.isNullOrEmpty(hkm2)) {
                return 1;
            }

            if (hkm1.compareTo(hkm2) != 0) {
                return hkm1.compareTo(hkm2);
            }

            // 内訳科目コード　取得
            String ukm1 = detail1.getDetailItemCode();
            // The same rule applies one level down: an empty detail-item code puts the sub-item
            // row ahead of its detail items.
            String ukm2 = detail2.getDetailItemCode();

            // 内訳科目が空欄の場合、空欄の物が上に来る
            if (Util.isNullOrEmpty(ukm1)) {
                return -1;
            }
            if (Util.isNullOrEmpty(ukm2)) {
                return 1;
            }

            if (ukm1.compareTo(ukm2) != 0) {
                return ukm1.compareTo(ukm2);
            }

            // Details with equal order and equal codes at every level compare as equal.
            return 0;
        }
    }

}
