/*
 * Builds a management-item balance book in two steps. First it converts the caller's condition and
 * passes it to the BalanceGetter component, which receives a work table name from
 * BalanceGetterSetting. Then it reads that work table back, using the same name derived from the
 * same condition. Before the read, detail rows whose summed carryover is zero are deleted from the
 * table. One UNION ALL query then returns detail rows, optional per-currency rows,
 * management-angle subtotals and item totals in a fixed order. mapping turns that ordered result
 * into headers and detail lines, and the first three management-angle entries of the condition
 * decide which name columns, master joins and subtotal levels the SQL contains.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 分析残高取得クラス
 */
public class ManagementItemBalanceGetterImpl extends TModel implements ManagementItemBalanceGetter {

    /**
     * Runs setData before getBook. getBook only reads and edits the work table whose name setData
     * put on the BalanceGetter condition, so the order matters: getBook works on whatever that
     * table holds when it runs.
     */
    @Override
    public ManagementItemBalanceBook get(ManagementItemBalanceGetterCondition condition) throws TException {

        setData(condition);

        ManagementItemBalanceBook book = getBook(condition);

        return book;
    }

    /**
     * Converts the condition and hands it to the BalanceGetter component obtained through
     * getComponent. It returns nothing, so its only effect is what setBalance does with the
     * converted condition, including the work table name it carries.
     */
    public void setData(ManagementItemBalanceGetterCondition condition) throws TException {
        BalanceGetterCondition bgc = toBalanceGetterCondition(condition);

        BalanceGetter bg = (BalanceGetter) getComponent(BalanceGetter.class);

        bg.setBalance(bgc);
    }

    /**
     * Copies the caller's filters onto a new BalanceGetterCondition and adds fixed settings. The
     * date range is passed through DateUtil, and the initial flag is derived from the fiscal month
     * of the start date rather than copied.
     */
    protected BalanceGetterCondition toBalanceGetterCondition(ManagementItemBalanceGetterCondition condition) {
        BalanceGetterCondition bgc = new BalanceGetterCondition();

        bgc.setCompany(condition.getCompany());
        // The start date goes through DateUtil.getFirstDate and the end date through
        // DateUtil.getLastDate instead of being copied as given.
        bgc.setDateFrom(DateUtil.getFirstDate(condition.getDateFrom()));
        bgc.setDateTo(DateUtil.getLastDate(condition.getDateTo()));
        bgc.setOutputCondition(condition.getOutputCondition());
        bgc.setItemLevel(condition.getItemLevel());
        bgc.setItemOrganization(condition.getItemOrganization());
        bgc.setItemFrom(condition.getItemFrom());
        bgc.setItemTo(condition.getItemTo());
        bgc.setOptionalItems(condition.getOptionalItems());
        bgc.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
        bgc.setEntry(condition.isEntry());
        bgc.setApprove(condition.isApprove());
        bgc.setSettlementStage(condition.getSettlementStage());
        bgc.setCurrency(condition.getCurrency());
        bgc.setAccountBook(condition.getAccountBook());
        bgc.setCurrencyType(condition.getCurrencyType());

        // These values do not depend on the caller: occurrence is always requested and the
        // cash-and-bank-only restriction is always off, whatever the incoming condition holds.
        bgc.setOccurGet(true);
        bgc.setOnlyCashAndBankDeopsistsItem(false);

        // 期首月かどうか
        CloseManager cm = (CloseManager) getComponent(CloseManager.class);
        // The fiscal month is looked up through CloseManager for the start date and company. Only
        // the value 1 sets the initial flag; for example, a start in fiscal month 1 gives true and
        // a start in month 4 gives false.
        int fiscalMonthFrom = cm.getFiscalMonth(condition.getDateFrom(), condition.getCompany());
        bgc.setInitial(fiscalMonthFrom == 1);

        // 科目合計フラグ
        bgc.setItemSum(false);

        // 相手科目で出力する
        bgc.setOutputByAitekmk(condition.isOutputByAitekmk());

        // The work table name comes from BalanceGetterSetting and the caller's condition. getBook
        // calls the same method with the same condition, so as long as the name depends only on
        // that condition, both steps address one table.
        BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
        String workTableName = bgs.getBalanceWorkTableName(condition);
        // 結果を流込みテーブルに書き込む
        bgc.setWorkTableName(workTableName);

        return bgc;
    }

    /**
     * Works in one connection. It deletes zero-carryover detail rows from the work table, runs a
     * single assembled SELECT over it, maps the ordered rows into a book, then calls DBUtil.flush
     * for the table. Any exception is wrapped in TException, and the connection is closed in every
     * case.
     */
    protected ManagementItemBalanceBook getBook(ManagementItemBalanceGetterCondition condition) throws TException {

        // 通貨種別の通貨を取得
        Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

        // The same connection serves the DELETE and the SELECT, so the query sees the table after
        // the deletion.
        Connection conn = DBUtil.getConnection();
        ManagementItemBalanceBook book = null;

        // ワークテーブル名
        BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
        // Derived exactly as in toBalanceGetterCondition, so this is the table name that setData
        // handed to BalanceGetter.
        String workTableName = bgs.getBalanceWorkTableName(condition);

        try {

            // Reused for each statement: first the DELETE, then the SELECT assembled by
            // concatenation in the blocks below.
            String sql = null;

            // 繰越が0の明細行を一覧から除外する
            if (condition.isByCurrency()) {

                // Per-currency variant. It groups work rows by company, department, the three
                // group codes, currency, item, sub item and detail item. It then deletes every
                // ROW_TYPE 0 row of any group whose PREVIOUS_BALANCE total is zero, with NULL
                // counted as 0; the HAVING clause looks only at PREVIOUS_BALANCE. Example: rows
                // with carryover 100 and -100 for the same key and currency sum to 0, so both are
                // deleted. Nullable codes are compared through NVL(..., ' ') so that NULL matches
                // NULL.
                sql = new StringBuilder() //
                        .append(" DELETE FROM ").append(workTableName).append(" WHERE EXISTS ( ") //
                        .append(" SELECT	1 ") //
                        .append(" FROM ( ") //
                        .append(" SELECT ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" t.GROUP3_CODE, ") //
                        .append(" t.CUR_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE ") //
                        .append(" FROM ") //
                        .append(" ").append(workTableName).append(" t ") //
                        .append(" GROUP BY ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" t.GROUP3_CODE, ") //
                        .append(" t.CUR_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE ") //
                        .append(" HAVING	SUM(NVL(t.PREVIOUS_BALANCE, 0)) = 0 ") //
                        .append(" ) tmp ") //
                        .append(" WHERE ").append(workTableName).append(".KAI_CODE = tmp.KAI_CODE ") //
                        .append(" AND	").append(workTableName).append(".DEP_CODE = tmp.DEP_CODE ") //
                        .append(" AND	NVL(").append(workTableName).append(".GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') ") //
                        .append(" AND	NVL(").append(workTableName).append(".GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') ") //
                        .append(" AND	NVL(").append(workTableName).append(".GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') ") //
                        .append(" AND	").append(workTableName).append(".CUR_CODE = tmp.CUR_CODE ") //
                        .append(" AND	").append(workTableName).append(".KMK_CODE = tmp.KMK_CODE ") //
                        .append(" AND	NVL(").append(workTableName).append(".HKM_CODE, ' ') = NVL(tmp.HKM_CODE, ' ') ") //
                        .append(" AND	NVL(").append(workTableName).append(".UKM_CODE, ' ') = NVL(tmp.UKM_CODE, ' ') ") //
                        .append(" ) ") //
                        .append(" AND ROW_TYPE = 0 ") //
                        .toString();

            } else {

                // Same deletion without CUR_CODE in the grouping, so carryover is summed across
                // all currencies of a key. Example: 100 in one currency and -100 in another net to
                // 0, and both rows are removed.
                sql = new StringBuilder() //
                        .append(" DELETE FROM ").append(workTableName).append(" WHERE EXISTS ( ") //
                        .append(" SELECT	1 ") //
                        .append(" FROM ( ") //
                        .append(" SELECT ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" t.GROUP3_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE ") //
                        .append(" FROM ") //
                        .append(" ").append(workTableName).append(" t ") //
                        .append(" GROUP BY ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" t.GROUP3_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE ") //
                        .append(" HAVING	SUM(NVL(t.PREVIOUS_BALANCE, 0)) = 0 ") //
                        .append(" ) tmp ") //
                        .append(" WHERE ").append(workTableName).append(".KAI_CODE = tmp.KAI_CODE ") //
                        .append(" AND	").append(workTableName).append(".DEP_CODE = tmp.DEP_CODE ") //
                        .append(" AND	NVL(").append(workTableName).append(".GROUP1_CODE, ' ') = NVL(tmp.GROUP1_CODE, ' ') ") //
                        .append(" AND	NVL(").append(workTableName).append(".GROUP2_CODE, ' ') = NVL(tmp.GROUP2_CODE, ' ') ") //
                        .append(" AND	NVL(").append(workTableName).append(".GROUP3_CODE, ' ') = NVL(tmp.GROUP3_CODE, ' ') ") //
                        .append(" AND	").append(workTableName).append(".KMK_CODE = tmp.KMK_CODE ") //
                        .append(" AND	NVL(").append(workTableName).append(".HKM_CODE, ' ') = NVL(tmp.HKM_CODE, ' ') ") //
                        .append(" AND	NVL(").append(workTableName).append(".UKM_CODE, ' ') = NVL(tmp.UKM_CODE, ' ') ") //
                        .append(" ) ") //
                        .append(" AND ROW_TYPE = 0 ") //
                        .toString();
            }

            // 実行
            DBUtil.execute(conn, sql);

            // Outer SELECT over the derived table tmp. The three GROUPn_NAME expressions come from
            // getManagementColumnName for the first three management-angle entries, so that list
            // must hold at least three entries. Below it, the first tmp branch is ROW_TYPE 0: one
            // row per full key summed over all currencies, with CUR_CODE NULL and the _G amounts
            // set to 0. OCCUR is DEBIT minus CREDIT when kmk.DC_KBN is 0 and CREDIT minus DEBIT
            // otherwise; for example, debit 500 and credit 200 give 300 or -300.
            sql = new StringBuilder() //
                    .append(" SELECT  tmp.KAI_CODE,  tmp.DEP_CODE,  bmn.DEP_NAME,  bmn.DEP_NAME_S,  tmp.GROUP1_CODE,  tmp.GROUP2_CODE,  tmp.GROUP3_CODE, ") //
                    .append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(0).getManagementAngle())).append(" GROUP1_NAME, ") //
                    .append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(1).getManagementAngle())).append(" GROUP2_NAME, ") //
                    .append(getManagementColumnName(condition.getManagementAngleSearchConditions().get(2).getManagementAngle())).append(" GROUP3_NAME, ") //
                    .append(" tmp.KMK_CODE, ") //
                    .append(" kmk.KMK_NAME, ") //
                    .append(" kmk.KMK_NAME_S, ") //
                    .append(" tmp.HKM_CODE, ") //
                    .append(" hkm.HKM_NAME, ") //
                    .append(" hkm.HKM_NAME_S, ") //
                    .append(" tmp.UKM_CODE, ") //
                    .append(" ukm.UKM_NAME, ") //
                    .append(" ukm.UKM_NAME_S, ") //
                    .append(" tmp.CUR_CODE, ") //
                    .append(" cur.DEC_KETA, ") //
                    .append(" tmp.PREVIOUS_BALANCE, ") //
                    .append(" tmp.DEBIT, ") //
                    .append(" tmp.CREDIT, ") //
                    .append(" tmp.OCCUR, ") //
                    .append(" tmp.PREVIOUS_BALANCE_G, ") //
                    .append(" tmp.DEBIT_G, ") //
                    .append(" tmp.CREDIT_G, ") //
                    .append(" tmp.OCCUR_G, ") //
                    .append(" tmp.ROW_TYPE ") //
                    .append(" FROM ( ") //
                    .toString();

            // 明細行
            sql += new StringBuilder() //
                    .append(" SELECT ") //
                    .append(" t.KAI_CODE, ") //
                    .append(" t.DEP_CODE, ") //
                    .append(" t.GROUP1_CODE, ") //
                    .append(" t.GROUP2_CODE, ") //
                    .append(" t.GROUP3_CODE, ") //
                    .append(" t.KMK_CODE, ") //
                    .append(" t.HKM_CODE, ") //
                    .append(" t.UKM_CODE, ") //
                    .append(" NULL CUR_CODE, ") //
                    .append(" SUM(NVL(t.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") //
                    .append(" SUM(NVL(t.DEBIT, 0)) DEBIT, ") //
                    .append(" SUM(NVL(t.CREDIT, 0)) CREDIT, ") //
                    .append(" SUM(CASE ") //
                    .append(" WHEN kmk.DC_KBN = 0 THEN NVL(t.DEBIT, 0) - NVL(t.CREDIT, 0) ") //
                    .append(" ELSE NVL(t.CREDIT, 0) - NVL(t.DEBIT, 0) ") //
                    .append(" END) OCCUR, ") //
                    .append(" 0 PREVIOUS_BALANCE_G,") //
                    .append(" 0 DEBIT_G,") //
                    .append(" 0 CREDIT_G,") //
                    .append(" 0 OCCUR_G,") //
                    .append(" 0 ROW_TYPE ") //
                    .append(" FROM ") //
                    .append(" ").append(workTableName).append(" t ") //
                    .append(" INNER JOIN KMK_MST kmk ") //
                    .append(" ON	t.KAI_CODE = kmk.KAI_CODE ") //
                    .append(" AND	t.KMK_CODE = kmk.KMK_CODE ") //
                    .append(" GROUP BY ") //
                    .append(" t.KAI_CODE, ") //
                    .append(" t.DEP_CODE, ") //
                    .append(" t.GROUP1_CODE, ") //
                    .append(" t.GROUP2_CODE, ") //
                    .append(" t.GROUP3_CODE, ") //
                    .append(" t.KMK_CODE, ") //
                    .append(" t.HKM_CODE, ") //
                    .append(" t.UKM_CODE ") //
                    .toString();

            // 外貨取得の場合
            if (condition.isByCurrency()) {
                // ROW_TYPE 1 rows, added only when isByCurrency is set. Each key is split per
                // CUR_CODE with both base and _G sums, limited to items whose kmk.SUM_KBN is 0.
                // The EXISTS keeps a key only if some work row for it has a currency code other
                // than the one resolved from the company's account config for the condition's
                // currency type, written as a literal through SQLUtil.getParam. Example: a key
                // with rows only in that currency gets no per-currency rows; a key with one other
                // currency gets one row for each of the two.
                sql += new StringBuilder() //
                        .append(" UNION ALL ") //
                        .append(" SELECT ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" t.GROUP3_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE, ") //
                        .append(" t.CUR_CODE, ") //
                        .append(" SUM(NVL(t.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") //
                        .append(" SUM(NVL(t.DEBIT, 0)) DEBIT, ") //
                        .append(" SUM(NVL(t.CREDIT, 0)) CREDIT, ") //
                        .append(" SUM(CASE ") //
                        .append(" WHEN kmk.DC_KBN = 0 THEN NVL(t.DEBIT, 0) - NVL(t.CREDIT, 0) ") //
                        .append(" ELSE NVL(t.CREDIT, 0) - NVL(t.DEBIT, 0) ") //
                        .append(" END) OCCUR, ") //
                        .append(" SUM(NVL(t.PREVIOUS_BALANCE_G, 0)) PREVIOUS_BALANCE_G, ") //
                        .append(" SUM(NVL(t.DEBIT_G, 0)) DEBIT_G, ") //
                        .append(" SUM(NVL(t.CREDIT_G, 0)) CREDIT_G, ") //
                        .append(" SUM(CASE ") //
                        .append(" WHEN kmk.DC_KBN = 0 THEN NVL(t.DEBIT_G, 0) - NVL(t.CREDIT_G, 0) ") //
                        .append(" ELSE NVL(t.CREDIT_G, 0) - NVL(t.DEBIT_G, 0) ") //
                        .append(" END) OCCUR_G, ") //
                        .append(" 1 ROW_TYPE ") //
                        .append(" FROM ") //
                        .append(" ").append(workTableName).append(" t ") //
                        .append(" INNER JOIN KMK_MST kmk ") //
                        .append(" ON	t.KAI_CODE = kmk.KAI_CODE ") //
                        .append(" AND	t.KMK_CODE = kmk.KMK_CODE ") //
                        .append(" AND	kmk.SUM_KBN = 0 ") // SUM_KBN = 0 の科目のみ

                        // 通貨別に合計して表示するのは、指定通貨以外が存在する場合のみ
                        .append(" WHERE EXISTS ( ") //
                        .append(" SELECT ") //
                        .append(" 1 ") //
                        .append(" FROM ") //
                        .append(" ").append(workTableName).append(" tmpc ") //
                        .append(" WHERE	t.KAI_CODE = tmpc.KAI_CODE ") //
                        .append(" AND	t.DEP_CODE = tmpc.DEP_CODE ") //
                        .append(" AND	NVL(t.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') ") //
                        .append(" AND	NVL(t.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') ") //
                        .append(" AND	NVL(t.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') ") //
                        .append(" AND	t.KMK_CODE = tmpc.KMK_CODE ") //
                        .append(" AND	NVL(t.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') ") //
                        .append(" AND	NVL(t.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') ") //
                        .append(" AND 	tmpc.CUR_CODE <> ").append(SQLUtil.getParam(currency.getCode())).append(" ) ") //

                        .append(" GROUP BY ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" t.GROUP3_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE, ") //
                        .append(" t.CUR_CODE ") //
                        .toString();
            }

            // 集計管理3が指定されている場合、集計管理1・2の小計
            if (condition.getManagementAngleSearchConditions().get(2).getManagementAngle() != ManagementAngle.NONE) {
                // ROW_TYPE 2, added when the third angle is not NONE. It sums over GROUP3 within
                // each group1/group2 pair, leaving GROUP3_CODE NULL and the _G amounts at 0.
                sql += new StringBuilder() //
                        .append(" UNION ALL ") //
                        .append(" SELECT ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" NULL, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE, ") //
                        .append(" NULL CUR_CODE, ") //
                        .append(" SUM(NVL(t.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") //
                        .append(" SUM(NVL(t.DEBIT, 0)) DEBIT, ") //
                        .append(" SUM(NVL(t.CREDIT, 0)) CREDIT, ") //
                        .append(" SUM(CASE ") //
                        .append(" WHEN kmk.DC_KBN = 0 THEN NVL(t.DEBIT, 0) - NVL(t.CREDIT, 0) ") //
                        .append(" ELSE NVL(t.CREDIT, 0) - NVL(t.DEBIT, 0) ") //
                        .append(" END) OCCUR, ") //
                        .append(" 0 PREVIOUS_BALANCE_G,") //
                        .append(" 0 DEBIT_G,") //
                        .append(" 0 CREDIT_G,") //
                        .append(" 0 OCCUR_G,") //
                        .append(" 2 ROW_TYPE ") //
                        .append(" FROM ") //
                        .append(" ").append(workTableName).append(" t ") //
                        .append(" INNER JOIN KMK_MST kmk ") //
                        .append(" ON	t.KAI_CODE = kmk.KAI_CODE ") //
                        .append(" AND	t.KMK_CODE = kmk.KMK_CODE ") //
                        .append(" GROUP BY ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.GROUP2_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE ") //
                        .toString();
            }

            // 集計管理2が指定されている場合、集計管理1の小計
            if (condition.getManagementAngleSearchConditions().get(1).getManagementAngle() != ManagementAngle.NONE) {
                // ROW_TYPE 3, added when the second angle is not NONE. It sums over GROUP2 and
                // GROUP3 within each group1, leaving both NULL. The unconditional branch that
                // follows is ROW_TYPE 4, the item total with all three group codes NULL, so each
                // key left in the table gets one.
                sql += new StringBuilder() //
                        .append(" UNION ALL ") //
                        .append(" SELECT ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" NULL, ") //
                        .append(" NULL, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE, ") //
                        .append(" NULL CUR_CODE, ") //
                        .append(" SUM(NVL(t.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") //
                        .append(" SUM(NVL(t.DEBIT, 0)) DEBIT, ") //
                        .append(" SUM(NVL(t.CREDIT, 0)) CREDIT, ") //
                        .append(" SUM(CASE ") //
                        .append(" WHEN kmk.DC_KBN = 0 THEN NVL(t.DEBIT, 0) - NVL(t.CREDIT, 0) ") //
                        .append(" ELSE NVL(t.CREDIT, 0) - NVL(t.DEBIT, 0) ") //
                        .append(" END) OCCUR, ") //
                        .append(" 0 PREVIOUS_BALANCE_G,") //
                        .append(" 0 DEBIT_G,") //
                        .append(" 0 CREDIT_G,") //
                        .append(" 0 OCCUR_G,") //
                        .append(" 3 ROW_TYPE ") //
                        .append(" FROM ") //
                        .append(" ").append(workTableName).append(" t ") //
                        .append(" INNER JOIN KMK_MST kmk ") //
                        .append(" ON	t.KAI_CODE = kmk.KAI_CODE ") //
                        .append(" AND	t.KMK_CODE = kmk.KMK_CODE ") //
                        .append(" GROUP BY ") //
                        .append(" t.KAI_CODE, ") //
                        .append(" t.DEP_CODE, ") //
                        .append(" t.GROUP1_CODE, ") //
                        .append(" t.KMK_CODE, ") //
                        .append(" t.HKM_CODE, ") //
                        .append(" t.UKM_CODE ") //
                        .toString();
            }

            // 科目合計
            sql += new StringBuilder() //
                    .append(" UNION ALL ") //
                    .append(" SELECT ") //
                    .append(" t.KAI_CODE, ") //
                    .append(" t.DEP_CODE, ") //
                    .append(" NULL, ") //
                    .append(" NULL, ") //
                    .append(" NULL, ") //
                    .append(" t.KMK_CODE, ") //
                    .append(" t.HKM_CODE, ") //
                    .append(" t.UKM_CODE, ") //
                    .append(" NULL CUR_CODE, ") //
                    .append(" SUM(NVL(t.PREVIOUS_BALANCE, 0)) PREVIOUS_BALANCE, ") //
                    .append(" SUM(NVL(t.DEBIT, 0)) DEBIT, ") //
                    .append(" SUM(NVL(t.CREDIT, 0)) CREDIT, ") //
                    .append(" SUM(CASE ") //
                    .append(" WHEN kmk.DC_KBN = 0 THEN NVL(t.DEBIT, 0) - NVL(t.CREDIT, 0) ") //
                    .append(" ELSE NVL(t.CREDIT, 0) - NVL(t.DEBIT, 0) ") //
                    .append(" END) OCCUR, ") //
                    .append(" 0 PREVIOUS_BALANCE_G,") //
                    .append(" 0 DEBIT_G,") //
                    .append(" 0 CREDIT_G,") //
                    .append(" 0 OCCUR_G,") //
                    .append(" 4 ROW_TYPE ") //
                    .append(" FROM ") //
                    .append(" ").append(workTableName).append(" t ") //
                    .append(" INNER JOIN KMK_MST kmk ") //
                    .append(" ON	t.KAI_CODE = kmk.KAI_CODE ") //
                    .append(" AND	t.KMK_CODE = kmk.KMK_CODE ") //
                    .append(" GROUP BY ") //
                    .append(" t.KAI_CODE, ") //
                    .append(" t.DEP_CODE, ") //
                    .append(" t.KMK_CODE, ") //
                    .append(" t.HKM_CODE, ") //
                    .append(" t.UKM_CODE ") //
                    .toString();

            // Closes tmp and attaches names. CUR_MST matches only rows that have a CUR_CODE, so
            // types 0, 2, 3 and 4 get a NULL DEC_KETA. KMK_MST is an inner join, while the
            // department, sub item, detail item and management masters are outer joins: a missing
            // master row, or a NULL group code on a subtotal row, leaves the name NULL instead of
            // dropping the row.
            sql += new StringBuilder() //
                    .append(" ) tmp ") //
                    .append(" LEFT OUTER JOIN BMN_MST bmn ") //
                    .append(" ON    tmp.KAI_CODE = bmn.KAI_CODE ") //
                    .append(" AND 	tmp.DEP_CODE = bmn.DEP_CODE ") //
                    .append(" LEFT OUTER JOIN CUR_MST cur ") //
                    .append(" ON	tmp.KAI_CODE = cur.KAI_CODE ") //
                    .append(" AND	tmp.CUR_CODE = cur.CUR_CODE ") //
                    .append(" INNER JOIN KMK_MST kmk ") //
                    .append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ") //
                    .append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ") //
                    .append(" LEFT OUTER JOIN HKM_MST hkm ") //
                    .append(" ON 	tmp.KAI_CODE = hkm.KAI_CODE ") //
                    .append(" AND 	tmp.KMK_CODE = hkm.KMK_CODE ") //
                    .append(" AND	tmp.HKM_CODE = hkm.HKM_CODE ") //
                    .append(" LEFT OUTER JOIN UKM_MST ukm ") //
                    .append(" ON	tmp.KAI_CODE = ukm.KAI_CODE ") //
                    .append(" AND	tmp.KMK_CODE = ukm.KMK_CODE ") //
                    .append(" AND	tmp.HKM_CODE = ukm.HKM_CODE ") //
                    .append(" AND	tmp.UKM_CODE = ukm.UKM_CODE ") //

                    // 集計管理
                    .append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(0).getManagementAngle(), 1)) //
                    .append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(1).getManagementAngle(), 2)) //
                    .append(getManagementJoinSql(condition.getManagementAngleSearchConditions().get(2).getManagementAngle(), 3)) //
                    .toString();

            // The sort keeps each key's rows together and puts each subtotal after the rows it
            // sums. The CASE flags move ROW_TYPE 4 after every row of the key, 3 after rows
            // sharing GROUP1_CODE, 2 after rows sharing GROUP1 and GROUP2, and 1 after the detail
            // row with the same groups, with currencies ordered by CUR_CODE. Example with two
            // angles set: A-x detail, A-y detail, the A subtotal, then the item total. mapping
            // depends on this order for header breaks.
            sql += new StringBuilder() //
                    .append(" ORDER BY ") //
                    .append(" tmp.DEP_CODE, ") //
                    .append(" tmp.KMK_CODE, ") //
                    .append(" tmp.HKM_CODE, ") //
                    .append(" tmp.UKM_CODE, ") //
                    .append(" CASE WHEN tmp.ROW_TYPE = 4 THEN 1 ELSE 0 END, ") //
                    .append(" tmp.GROUP1_CODE, ") //
                    .append(" CASE WHEN tmp.ROW_TYPE = 3 THEN 1 ELSE 0 END, ") //
                    .append(" tmp.GROUP2_CODE, ") //
                    .append(" CASE WHEN tmp.ROW_TYPE = 2 THEN 1 ELSE 0 END, ") //
                    .append(" tmp.GROUP3_CODE, ") //
                    .append(" CASE WHEN tmp.ROW_TYPE = 1 THEN 1 ELSE 0 END, ") //
                    .append(" tmp.CUR_CODE ") //
                    .toString();

            // 実行
            Statement statement = DBUtil.getStatement(conn);
            // The statement comes from DBUtil.getStatement and the rows from DBUtil.select. Both
            // are closed explicitly below, once mapping has consumed the rows.
            ResultSet rs = DBUtil.select(statement, sql);
            // マッピング
            book = mapping(condition, rs);

            DBUtil.close(rs);
            DBUtil.close(statement);

            // Runs after the result set and statement are closed and before the connection is
            // closed in finally, and only when the query and the mapping succeeded.
            DBUtil.flush(conn, workTableName);

        } catch (Exception e) {
            // Wraps any failure, including SQL errors from the DELETE or SELECT and exceptions
            // from mapping, in TException; no book is returned then.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        return book;
    }

    /**
     * 集計管理の名称カラムを取得する。
     *
     * @param managementAngle 集計管理
     * @return 集計管理の名称カラム
     */
    protected String getManagementColumnName(ManagementAngle managementAngle) {

        // NONE maps to the SQL literal NULL so that the outer SELECT still gets a GROUPn_NAME
        // column for an unused angle.
        if (ManagementAngle.NONE == managementAngle) {
            return "NULL";
        }

        // Each alias returned here (gbmn, gtri, gstri, gemp, gknr1 to gknr6) must match the alias
        // that getManagementJoinSql joins for the same angle, or the outer SELECT would reference
        // a table that is not in the FROM clause.
        if (ManagementAngle.DEPARTMENT == managementAngle) {
            return "gbmn.DEP_NAME";
        }

        if (ManagementAngle.CUSTOMER == managementAngle) {
            // The customer name is TRI_NAME followed by a space and JIG_NAME, with the space added
            // only when JIG_NAME is not NULL. TO_CHAR converts both to character values before
            // CONCAT. Example: 'Shop' and 'East' give 'Shop East'.
            return "CONCAT(CONCAT(TO_CHAR(gtri.TRI_NAME) , " +
                    "CASE WHEN gtri.JIG_NAME IS NULL THEN \'\' ELSE \' \' END ),TO_CHAR(gtri.JIG_NAME)) ";
        }

        // Same expression as for CUSTOMER, but read through the gstri alias, so the two customer
        // angles use separate joins.
        if (ManagementAngle.SUMCUSTOMER == managementAngle) {
            return "CONCAT(CONCAT(TO_CHAR(gstri.TRI_NAME) , " +
                    "CASE WHEN gstri.JIG_NAME IS NULL THEN \'\' ELSE \' \' END ),TO_CHAR(gstri.JIG_NAME)) ";
        }

        if (ManagementAngle.EMPLOYEE == managementAngle) {
            return "gemp.EMP_NAME";
        }

        if (ManagementAngle.MANAGEMENT1 == managementAngle) {
            return "gknr1.KNR_NAME_1";
        }

        if (ManagementAngle.MANAGEMENT2 == managementAngle) {
            return "gknr2.KNR_NAME_2";
        }

        if (ManagementAngle.MANAGEMENT3 == managementAngle) {
            return "gknr3.KNR_NAME_3";
        }

        if (ManagementAngle.MANAGEMENT4 == managementAngle) {
            return "gknr4.KNR_NAME_4";
        }

        if (ManagementAngle.MANAGEMENT5 == managementAngle) {
            return "gknr5.KNR_NAME_5";
        }

        if (ManagementAngle.MANAGEMENT6 == managementAngle) {
            return "gknr6.KNR_NAME_6";
        }

        // Any angle not handled above yields an empty string.
        return "";
    }

    /**
     * 集計管理の結合SQLを取得する。
     *
     * @param managementAngle 集計管理
     * @param index インデックス
     * @return 集計管理の結合SQL
     */
    protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {

        // NONE adds no join; its name column is the literal NULL, so no table alias is needed.
        if (ManagementAngle.NONE == managementAngle) {
            return "";
        }

        // Every join here is LEFT OUTER, so rows whose GROUPn_CODE has no master match are kept
        // with a NULL name. index selects the column; for example, index 2 with DEPARTMENT yields
        // tmp.GROUP2_CODE = gbmn.DEP_CODE.
        if (ManagementAngle.DEPARTMENT == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN BMN_MST gbmn ") //
                    .append(" ON	tmp.KAI_CODE = gbmn.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gbmn.DEP_CODE ") //
                    .toString();
        }

        // The customer master is joined on TRI_CODE. SUMCUSTOMER below joins the same table under
        // the alias gstri.
        if (ManagementAngle.CUSTOMER == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN TRI_MST gtri ") //
                    .append(" ON	tmp.KAI_CODE = gtri.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gtri.TRI_CODE ") //
                    .toString();
        }

        if (ManagementAngle.SUMCUSTOMER == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN TRI_MST gstri ") //
                    .append(" ON	tmp.KAI_CODE = gstri.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gstri.TRI_CODE ") //
                    .toString();
        }

        // Employees are joined on EMP_CODE. Management masters 1 to 6 each join their own KNRn_MST
        // table on KNR_CODE_n under the alias gknrn.
        if (ManagementAngle.EMPLOYEE == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN EMP_MST gemp ") //
                    .append(" ON	tmp.KAI_CODE = gemp.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gemp.EMP_CODE ") //
                    .toString();
        }

        if (ManagementAngle.MANAGEMENT1 == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN KNR1_MST gknr1 ") //
                    .append(" ON	tmp.KAI_CODE = gknr1.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gknr1.KNR_CODE_1 ") //
                    .toString();
        }

        if (ManagementAngle.MANAGEMENT2 == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN KNR2_MST gknr2 ") //
                    .append(" ON	tmp.KAI_CODE = gknr2.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gknr2.KNR_CODE_2 ") //
                    .toString();
        }

        if (ManagementAngle.MANAGEMENT3 == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN KNR3_MST gknr3 ") //
                    .append(" ON	tmp.KAI_CODE = gknr3.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gknr3.KNR_CODE_3 ") //
                    .toString();
        }

        if (ManagementAngle.MANAGEMENT4 == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN KNR4_MST gknr4 ") //
                    .append(" ON	tmp.KAI_CODE = gknr4.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gknr4.KNR_CODE_4 ") //
                    .toString();
        }

        if (ManagementAngle.MANAGEMENT5 == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN KNR5_MST gknr5 ") //
                    .append(" ON	tmp.KAI_CODE = gknr5.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gknr5.KNR_CODE_5 ") //
                    .toString();
        }

        if (ManagementAngle.MANAGEMENT6 == managementAngle) {
            return new StringBuilder() //
                    .append(" LEFT OUTER JOIN KNR6_MST gknr6 ") //
                    .append(" ON	tmp.KAI_CODE = gknr6.KAI_CODE ") //
                    .append(" AND	tmp.GROUP").append(Integer.toString(index)).append("_CODE = gknr6.KNR_CODE_6 ") //
                    .toString();
        }

        // Unlisted angles add no join, matching the empty string returned by
        // getManagementColumnName.
        return "";
    }

    /**
     * Walks the result set once, in query order. It adds a header whenever the department, item,
     * sub item or detail item changes, then adds the row's detail or details. It relies on the
     * ORDER BY in getBook to keep each key's rows contiguous.
     */
    protected ManagementItemBalanceBook mapping(ManagementItemBalanceGetterCondition condition, ResultSet rs)
            throws Exception {

        ManagementItemBalanceBook book = new ManagementItemBalanceBook();

        book.setCondition(condition);

        // 最大行数
        book.setMaxRowCount(condition.getPageRowNo());
        // 科目レベル以外の場合は最大行数を1行減らす
        if (condition.getPageRowNo() != 0 && ItemLevel.ITEM != condition.getItemLevel()) {
            // The page limit is the condition's row count, reduced by one when that count is
            // nonzero and the item level is not ITEM. Example: 40 becomes 39 below item level,
            // while 0 stays 0 at any level.
            book.setMaxRowCount(condition.getPageRowNo() - 1);
        }

        // Key of the previous row. These start as null, and String.equals(null) is false, so the
        // first row always opens a header.
        String depCode = null;
        String itemCode = null;
        String subItemCode = null;
        String detailItemCode = null;

        while (rs.next()) {

            // Keys are compared after Util.avoidNull, the same normalization used when they are
            // stored below, so both sides of each equals are handled alike.
            if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)
                    || !Util.avoidNull(rs.getString("KMK_CODE")).equals(itemCode)
                    || !Util.avoidNull(rs.getString("HKM_CODE")).equals(subItemCode)
                    || !Util.avoidNull(rs.getString("UKM_CODE")).equals(detailItemCode)) {

                book.addHeader(getHeader(rs));
            }

            // A ROW_TYPE 1 row holds both foreign and base amounts. Every other type becomes a
            // single detail with base amounts.
            if (rs.getInt("ROW_TYPE") != 1) {

                ManagementItemBalanceDetail detail = getDetail(rs, false);

                book.addDetail(detail);
            } else {

                // A per-currency row becomes two details, the _G amounts first and the base
                // amounts second. They are passed as one list to addDetailsWhenNoSpaceThenNewPage,
                // so the book receives the pair as a unit.
                List<ManagementItemBalanceDetail> list = new ArrayList<ManagementItemBalanceDetail>();
                list.add(getDetail(rs, true));
                list.add(getDetail(rs, false));
                book.addDetailsWhenNoSpaceThenNewPage(list);
            }

            // Stored after the detail is added, so the header check for the next row compares
            // against this row's key.
            depCode = Util.avoidNull(rs.getString("DEP_CODE"));
            itemCode = Util.avoidNull(rs.getString("KMK_CODE"));
            subItemCode = Util.avoidNull(rs.getString("HKM_CODE"));
            detailItemCode = Util.avoidNull(rs.getString("UKM_CODE"));
        }

        return book;
    }

    /**
     * Header fields come from the current row's item, sub item, detail item and department
     * columns. Management group codes and names go only to details.
     */
    protected ManagementItemBalanceHeader getHeader(ResultSet rs) throws Exception {

        ManagementItemBalanceHeader header = new ManagementItemBalanceHeader();

        header.setItemCode(Util.avoidNull(rs.getString("KMK_CODE")));
        header.setItemName(Util.avoidNull(rs.getString("KMK_NAME")));
        header.setSubItemCode(Util.avoidNull(rs.getString("HKM_CODE")));
        header.setSubItemName(Util.avoidNull(rs.getString("HKM_NAME")));
        header.setDetailItemCode(Util.avoidNull(rs.getString("UKM_CODE")));
        header.setDetailItemName(Util.avoidNull(rs.getString("UKM_NAME")));
        header.setDepartmentCode(Util.avoidNull(rs.getString("DEP_CODE")));
        header.setDepartmentName(Util.avoidNull(rs.getString("DEP_NAME")));

        return header;
    }

    /**
     * Builds one detail line from the current row. isForeignCurrency picks the _G columns over the
     * base ones, and the row type depends on both ROW_TYPE and that flag.
     */
    protected ManagementItemBalanceDetail getDetail(ResultSet rs, boolean isForeignCurrency)
            throws Exception {

        ManagementItemBalanceDetail detail = new ManagementItemBalanceDetail();

        // Group codes and names are copied without avoidNull, so subtotal and total rows keep NULL
        // for the group levels they sum over.
        detail.setManagement1Code(rs.getString("GROUP1_CODE"));
        detail.setManagement2Code(rs.getString("GROUP2_CODE"));
        detail.setManagement3Code(rs.getString("GROUP3_CODE"));
        detail.setManagement1Name(rs.getString("GROUP1_NAME"));
        detail.setManagement2Name(rs.getString("GROUP2_NAME"));
        detail.setManagement3Name(rs.getString("GROUP3_NAME"));

        if (isForeignCurrency) {
            // 外貨
            detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE_G"));
            detail.setDebit(rs.getBigDecimal("DEBIT_G"));
            detail.setCredit(rs.getBigDecimal("CREDIT_G"));
            detail.setOccur(rs.getBigDecimal("OCCUR_G"));
        } else {
            detail.setPreviousBalance(rs.getBigDecimal("PREVIOUS_BALANCE"));
            detail.setDebit(rs.getBigDecimal("DEBIT"));
            detail.setCredit(rs.getBigDecimal("CREDIT"));
            detail.setOccur(rs.getBigDecimal("OCCUR"));
        }

        // Balance is carryover plus occurrence; for example, 1000 and 300 give 1300. Every amount
        // column in getBook's query is a SUM over NVL(..., 0) or the literal 0, so these values
        // are not NULL here.
        detail.setBalance(detail.getPreviousBalance().add(detail.getOccur()));
        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        // DEC_KETA is NULL for rows without CUR_CODE, and ResultSet.getInt returns 0 for SQL NULL,
        // so those details get a decimal point of 0.
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));

        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));

        int rowType = rs.getInt("ROW_TYPE");

        // ROW_TYPE values follow getBook's union: 0 is a detail, 1 is per-currency (split by
        // isForeignCurrency), 2 is the group1/group2 subtotal, 3 is the group1 subtotal and 4 is
        // the item total. Any other value leaves the row type as the new detail had it.
        if (rowType == 0) {
            detail.setRowType(ManagementItemBalanceDetail.RowType.Detail);
        } else if (rowType == 1) {
            if (isForeignCurrency) {
                detail.setRowType(ManagementItemBalanceDetail.RowType.DetailCurrency);
            } else {
                detail.setRowType(ManagementItemBalanceDetail.RowType.DetailKeyCurrency);
            }
        } else if (rowType == 2) {
            detail.setRowType(ManagementItemBalanceDetail.RowType.Item12Sum);
        } else if (rowType == 3) {
            detail.setRowType(ManagementItemBalanceDetail.RowType.Item1Sum);
        } else if (rowType == 4) {
            detail.setRowType(ManagementItemBalanceDetail.RowType.ItemSum);
        }

        return detail;
    }
}
