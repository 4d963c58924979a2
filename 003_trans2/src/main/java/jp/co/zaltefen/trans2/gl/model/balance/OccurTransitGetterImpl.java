/*
 * Builds a twelve-month increase/decrease transition book by staging journal amounts in a
 * temporary work table, rolling them up in SQL, then mapping the summed rows into first-half and
 * second-half sheets. get does all database work on one connection, in a fixed order. It clears
 * the table, inserts SEQUENCE 0 rows from SWK_DTL with one amount column pair per fiscal month,
 * and then repeatedly sums each sequence into KMK_SUM_MST summary accounts as the next sequence
 * until a pass inserts nothing. Once no pass yields rows, it adds sub-level totals and
 * per-currency rows, runs a final SELECT with names joined, and hands the ResultSet to mapping,
 * which builds rows through getHeader and getDetail. getManagementColumnName and
 * getManagementJoinSql must use the same table aliases, because the final SELECT combines their
 * output.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.company.CompanyOutputCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * 増減推移表取得インターフェース実装クラス
 */
public class OccurTransitGetterImpl extends BalanceGetterImpl implements OccurTransitGetter {

    /**
     * 検索条件を引き渡し、増減推移表を取得する
     * 
     * @param condition
     * @return 増減推移表
     * @throws Exception
     */
    @Override
    public OccurTransitBook get(BalanceTransitGetterCondition condition) throws Exception {

        // One string is reused for every statement; each step either reassigns it or appends to
        // it.
        String sql;

        // DB接続
        Connection conn = DBUtil.getConnection();

        // Stays null unless a rollup pass inserts zero rows, which is the only path that maps and
        // returns a book.
        OccurTransitBook book = null;

        // 通貨マスタ
        Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());

        // 出力条件
        BasicOutputCondition dc = condition.getOutputCondition();

        // 一時テーブル名
        BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
        // Every statement below reads or writes this one work table, so its name must stay the
        // same for the whole call.
        String tempTableName = bgs.getTemporaryWorkTableName(condition, "T_GL0340");

        // All database work runs inside this try, so any failure is rethrown as a TException and
        // the finally block still closes the connection.
        try {

            // 一時テーブルのクリア
            sql = new StringBuilder(" TRUNCATE TABLE ").append(tempTableName).toString();
            // The table must start empty, because the rollup and subtotal queries read every row
            // with a given SEQUENCE and leftover rows from an earlier run would be added into the
            // totals.
            DBUtil.execute(conn, sql);

            // When DBUtil.isUseMySQL is set, the table is also emptied with a DELETE after the
            // TRUNCATE.
            if (DBUtil.isUseMySQL) {
                // MySQLの場合はDELETEも行う
                sql = new StringBuilder(" DELETE FROM ").append(tempTableName).toString();
                DBUtil.execute(conn, sql);
            }

            // 集計条件
            List<ManagementAngleSearchCondition> managementConditions = new ArrayList<ManagementAngleSearchCondition>();

            // Exactly three conditions are built, because later code reads indexes 0 to 2 without
            // checks. A null, empty or shorter list is padded with default-constructed conditions;
            // for example, a list of one gives [given, default, default].
            for (int i = 0; i < 3; i++) {
                if (condition.getManagementAngleSearchConditions() != null
                    && !condition.getManagementAngleSearchConditions().isEmpty()
                    && condition.getManagementAngleSearchConditions().size() > i) {

                    // 集計条件あり
                    managementConditions.add(condition.getManagementAngleSearchConditions().get(i));
                } else {
                    // 集計条件なし
                    managementConditions.add(new ManagementAngleSearchCondition());
                }
            }

            // 月度を求める
            CloseManager cm = (CloseManager) getComponent(CloseManager.class);
            // The fiscal month of the slip date decides which month columns receive amounts; for
            // example, 5 fills TUKIDO_1 to TUKIDO_5 and writes constant zeros into months 6 to 12.
            int fiscalMonthTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

            // 決算仕訳を対象とする月度
            int tukidoTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());
            // Months in which the settlement-stage filter applies when midterm journals are
            // carried forward. For example, with fiscal month 5 and QUARTER the list is [5, 3, 6,
            // 9, 12]. A repeat such as [6, 6, 12] for month 6 with HALF only repeats a value
            // inside the IN list.
            List<Integer> settlementMonth = new ArrayList<Integer>();
            settlementMonth.add(fiscalMonthTo); // 指定月度は常に対象

            // The MONTH term adds nothing here, and the list is only read in the carried-forward
            // branch for terms other than MONTH.
            if (SettlementTerm.QUARTER == condition.getSettlementTerm()) {
                settlementMonth.add(3);
                settlementMonth.add(6);
                settlementMonth.add(9);
                settlementMonth.add(12);
            } else if (SettlementTerm.HALF == condition.getSettlementTerm()) {
                settlementMonth.add(6);
                settlementMonth.add(12);
            } else if (SettlementTerm.YEAR == condition.getSettlementTerm()) {
                settlementMonth.add(12);
            }

            // 期首を求める
            Date dateBeginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());

            // 伝票明細を月度別に一時テーブルへ登録する

            // INSERT文
            sql = new StringBuilder(" INSERT INTO ").append(tempTableName).append(" ( ")
                .append(" KAI_CODE, ").append(" DEP_CODE, ").append(" KMK_CODE, ").append(" HKM_CODE, ")
                .append(" UKM_CODE, ").append(" GROUP1_CODE, ").append(" GROUP2_CODE, ").append(" GROUP3_CODE, ")
                .toString();

            // 月度ごとのカラムを追加
            for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                // The 24 month columns are inserted as TUKIDO_n and TUKIDO_G_n pairs for n = 1 to
                // 12. The SELECT below must produce its values in exactly this order, because
                // INSERT ... SELECT matches columns by position.
                sql += " TUKIDO_" + Integer.toString(monthCounter) + ", " + " TUKIDO_G_"
                    + Integer.toString(monthCounter) + ", ";
            }
            // Base rows written by this statement get SEQUENCE 0 and ROW_TYPE 0, from the literal
            // values at the end of the SELECT.
            sql += " CUR_CODE, " + " SEQUENCE, " + " ROW_TYPE " + " ) ";

            // SELECT文
            sql += " SELECT " + " swk.KAI_CODE, " + " dpk.DPK_LVL_" + Integer.toString(dc.getLevel()) + ", "
                   + " swk.SWK_KMK_CODE, ";

            // HKM_CODE
            if (ItemLevel.ITEM == condition.getItemLevel()) {
                // 項目レベルの場合はnullでいい
                sql += " NULL, ";
            } else {
                // DEP_CODE is taken from dpk.DPK_LVL_<level>, using the output condition's level,
                // so journal departments are grouped at that level. HKM_CODE is left NULL only at
                // ITEM level.
                sql += " swk.SWK_HKM_CODE, ";
            }

            // UKM_CODE
            if (ItemLevel.DETAILITEM == condition.getItemLevel()) {
                // 内訳レベル
                sql += " swk.SWK_UKM_CODE, ";
            } else {
                // 項目・補助科目レベル
                sql += " NULL, ";
            }

            // グループコード
            sql += getSumGroupColumnSwk(managementConditions.get(0).getManagementAngle()) + ", "
                   + getSumGroupColumnSwk(managementConditions.get(1).getManagementAngle()) + ", "
                   + getSumGroupColumnSwk(managementConditions.get(2).getManagementAngle()) + ", ";

            // Each month column holds a line's amount only when SWK_TUKIDO equals that month. The
            // amount is signed positive when the line's SWK_DC_KBN matches the account's DC_KBN
            // and negated otherwise. TUKIDO_n comes from SWK_KIN and TUKIDO_G_n from SWK_IN_KIN.
            // For example, month 3, SWK_KIN 1000 and differing DC_KBN give TUKIDO_3 = -1000, with
            // every other column 0.
            for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                if (monthCounter <= fiscalMonthTo) {
                    sql += " CASE " + " WHEN swk.SWK_TUKIDO = " + Integer.toString(monthCounter) + " THEN "
                           + "NVL((CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END), 0) "
                           + " ELSE 0 " + " END, " + " CASE " + " WHEN swk.SWK_TUKIDO = "
                           + Integer.toString(monthCounter) + " THEN "
                           + "NVL((CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_IN_KIN ELSE -swk.SWK_IN_KIN END), 0) "
                           + " ELSE 0 " + " END, ";
                } else {
                    // Months after fiscalMonthTo get constant zeros, which keeps the column count
                    // at 24 whatever the month.
                    sql += "0, 0, ";
                }
            }
            // Base rows end with the line's own currency, SEQUENCE 0 and ROW_TYPE 0. Because
            // KMK_SUM_MST is an inner join on the chosen item organization code, journal lines
            // whose account has no row under that KMT_CODE are dropped.
            sql += " swk.SWK_CUR_CODE, " + " 0, " + " 0 " + " FROM " + " SWK_DTL swk "
                   // 勘定科目
                   + " INNER JOIN KMK_MST kmk " + " ON	swk.KAI_CODE = kmk.KAI_CODE "
                   + " AND	swk.SWK_KMK_CODE = kmk.KMK_CODE "
                   // 科目集計
                   + " INNER JOIN KMK_SUM_MST kmksum " + " ON	swk.KAI_CODE = kmksum.KAI_CODE "
                   + " AND	swk.SWK_KMK_CODE = kmksum.KMK_CODE " + " AND	kmksum.KMT_CODE = "
                   + SQLUtil.getParam(condition.getItemOrganization().getCode());

            // 出力条件
            if (dc instanceof CompanyOutputCondition) {
                // 連結
                sql += " INNER JOIN EVK_MST dpk " + " ON	dpk.KAI_CODE = " + SQLUtil.getParam(getCompanyCode())
                       + "AND	dpk.DPK_DEP_CODE = swk.KAI_CODE " + TransSQLUtil.getOutputConditionStatement(dc);
            } else {
                // Outside the consolidated case, departments come from DPK_MST, matched on the
                // line's company and SWK_DEP_CODE. For a CompanyOutputCondition, EVK_MST is joined
                // under getCompanyCode() with DPK_DEP_CODE matched to the line's KAI_CODE, so the
                // grouping unit there is the company. Both branches append the output-condition
                // SQL from TransSQLUtil.
                sql += " INNER JOIN DPK_MST dpk " + " ON	swk.KAI_CODE = dpk.KAI_CODE " + "AND	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE "
                       + TransSQLUtil.getOutputConditionStatement(dc);
            }

            // 取引先集計
            if (ManagementAngle.SUMCUSTOMER == managementConditions.get(0).getManagementAngle()
                || ManagementAngle.SUMCUSTOMER == managementConditions.get(1).getManagementAngle()
                || ManagementAngle.SUMCUSTOMER == managementConditions.get(2).getManagementAngle()) {

                // TRI_MST is joined only when one of the three axes is SUMCUSTOMER. The join is
                // LEFT OUTER, so lines without a matching TRI_MST row are still kept.
                sql += " LEFT OUTER JOIN TRI_MST trisum " + " ON	swk.KAI_CODE = trisum.KAI_CODE "
                       + " AND	swk.SWK_TRI_CODE = trisum.TRI_CODE ";
            }

            // WHERE句
            if (dc instanceof CompanyOutputCondition) { // 連結の場合は会社で絞り込まない
                // The consolidated case does not filter by company; "1 = 1" lets every later
                // condition start with AND in both branches.
                sql += " WHERE 1 = 1 ";
            } else {
                // Outside the consolidated case, only the requested company's lines are read.
                sql += " WHERE swk.KAI_CODE = " + SQLUtil.getParam(condition.getCompany().getCode());
            }

            // Lines are read from the beginning of the period to the last date of the slip date's
            // month, filtered by the three group conditions and by the slip states allowed by the
            // entry and approve flags. The role clause appended next keeps a line in three cases:
            // its account has no ROLE_KMK_KJL_MST row for the user's role; it has one with
            // KMK_BMN_KBN 0; or it has one with KMK_BMN_KBN 1 and its department has a
            // ROLE_BMN_KJL_MST row with BMN_KBN 1.
            sql += " AND	swk.SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(dateBeginningOfPeriod)
                   + " AND	swk.SWK_DEN_DATE <= " + SQLUtil.getYYYYMMDDParam(DateUtil.getLastDate(condition.getSlipDate()))
                   + getSumGroupWhereSwk(managementConditions.get(0)) + getSumGroupWhereSwk(managementConditions.get(1))
                   + getSumGroupWhereSwk(managementConditions.get(2)) + " AND	swk.SWK_UPD_KBN IN "
                   + TransSQLUtil.getSlipStateInStatement(condition.isEntry(), condition.isApprove(), true);

            // ロールによる科目・部門閲覧権限
            sql += " AND (NOT EXISTS (" + " SELECT 1 " + " FROM ROLE_KMK_KJL_MST kmkkjl " + " WHERE"
                   + " swk.KAI_CODE = kmkkjl.KAI_CODE " + " AND swk.SWK_KMK_CODE = kmkkjl.KMK_CODE "
                   + " AND kmkkjl.ROLE_CODE = " + SQLUtil.getParam(getUser().getUserRole().getCode()) + " ) "
                   + " OR EXISTS ( " + " SELECT 1 " + " FROM ROLE_KMK_KJL_MST kmkkjl2 "
                   + " WHERE swk.KAI_CODE = kmkkjl2.KAI_CODE " + " AND swk.SWK_KMK_CODE = kmkkjl2.KMK_CODE "
                   + " AND kmkkjl2.ROLE_CODE = " + SQLUtil.getParam(getUser().getUserRole().getCode())
                   + " AND kmkkjl2.KMK_BMN_KBN = 0 " + " ) " + " OR (EXISTS ( " + " SELECT 1 "
                   + " FROM ROLE_KMK_KJL_MST kmkkjl3 " + " WHERE swk.KAI_CODE = kmkkjl3.KAI_CODE "
                   + " AND swk.SWK_KMK_CODE = kmkkjl3.KMK_CODE " + " AND kmkkjl3.ROLE_CODE = "
                   + SQLUtil.getParam(getUser().getUserRole().getCode()) + " AND kmkkjl3.KMK_BMN_KBN = 1 "
                   + " ) " + " AND EXISTS ( " + " SELECT 1 " + " FROM ROLE_BMN_KJL_MST bmnkjl "
                   + " WHERE swk.KAI_CODE = bmnkjl.KAI_CODE " + " AND swk.SWK_DEP_CODE = bmnkjl.BMN_CODE "
                   + " AND bmnkjl.ROLE_CODE = " + SQLUtil.getParam(getUser().getUserRole().getCode())
                   + " AND bmnkjl.BMN_KBN = 1 " + " ))) ";

            // When journals are carried forward, the MONTH term limits every line to SWK_KSN_KBN
            // at or below the stage. Other terms limit only lines in settlementMonth, because the
            // CASE returns the line's own value elsewhere, which always passes. Otherwise, only
            // the target month may reach the stage and all other months need SWK_KSN_KBN = 0. For
            // example, with stage 1 and month 5, a month-3 line with value 1 is dropped.
            if (isCarryJournalOfMidtermClosingForward(condition.getCompany())) {
                // 中間決算仕訳を繰り越す場合
                if (SettlementTerm.MONTH == condition.getSettlementTerm()) {
                    // 月度の場合
                    sql += " AND	swk.SWK_KSN_KBN <= " + Integer.toString(condition.getSettlementStage());
                } else {
                    // 決算対象の月度のみ決算段階で絞り込む
                    sql += " AND	swk.SWK_KSN_KBN <= " + " CASE " + " WHEN swk.SWK_TUKIDO IN "
                           + SQLUtil.getIntInStatement(settlementMonth) + " THEN "
                           + Integer.toString(condition.getSettlementStage()) + " ELSE swk.SWK_KSN_KBN " + " END ";
                }
            } else {
                // 中間決算仕訳を繰り越さない場合
                sql += " AND  (" + "swk.SWK_TUKIDO = " + Integer.toString(tukidoTo) + " AND "
                       + "swk.SWK_KSN_KBN <= " + Integer.toString(condition.getSettlementStage()) + " OR  "
                       + "swk.SWK_TUKIDO <> " + Integer.toString(tukidoTo) + " AND " + "swk.SWK_KSN_KBN = 0) ";
            }

            // 会計帳簿
            if (AccountBook.OWN == condition.getAccountBook()) {
                // 自社帳簿の場合は自社の調整伝票も対象
                sql += " AND	swk.SWK_ADJ_KBN IN (0, 1) ";
            } else if (AccountBook.IFRS == condition.getAccountBook()) {
                // IFRS帳簿の場合はIFRSの調整伝票も対象
                sql += " AND	swk.SWK_ADJ_KBN IN (0, 2) ";
            }

            // 通貨種別時
            if (CurrencyType.KEY == condition.getCurrencyType()) {
                // Book number 1 is read for KEY and 2 for FUNCTIONAL; any other currency type adds
                // no book filter. Just before this, account book OWN allows SWK_ADJ_KBN 0 or 1,
                // IFRS allows 0 or 2, and any other account book adds no filter.
                sql += " AND	swk.SWK_BOOK_NO = 1 ";
            } else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
                sql += " AND	swk.SWK_BOOK_NO = 2 ";
            }

            // 選択した通貨だけ
            if (condition.getCurrency() != null) {
                // A null currency means lines in every currency are staged.
                sql += " AND	swk.SWK_CUR_CODE = " + SQLUtil.getParam(condition.getCurrency().getCode());
            }

            // Insert
            DBUtil.execute(conn, sql);

            // The SEQUENCE whose rows feed the next summary pass; 0 means the journal-level rows
            // inserted above.
            int numSequence = 0; // シーケンス

            // Holds the row count returned by the summary insert; a count of zero ends the rollup.
            int numKmkSumCount = 0; // 勘定科目集計科目の件数

            // Each pass sums rows of SEQUENCE n into their KMK_SUM_MST SUM_CODE and stores the
            // result as SEQUENCE n+1, so a summary account that itself rolls up into another is
            // reached on the next pass. For example, pass 0 writes level-1 totals, and pass 1 sums
            // those into level 2. At most 100 passes run before the error below.
            do {
                // 利益処分科目などの集計科目でINSERTを行う
                sql = new StringBuilder(" INSERT INTO ").append(tempTableName).append(" ( ")
                    .append(" KAI_CODE, ").append(" DEP_CODE, ").append(" KMK_CODE, ").append(" SUM_KMK_CODE, ")
                    .append(" GROUP1_CODE, ").append(" GROUP2_CODE, ").append(" GROUP3_CODE, ").toString();

                // 月度ごとのカラムを追加
                for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                    // This column list omits HKM_CODE and UKM_CODE, so summary rows exist only at
                    // account level, with those codes left NULL.
                    sql += " TUKIDO_" + Integer.toString(monthCounter) + ", " + " TUKIDO_G_"
                           + Integer.toString(monthCounter) + ", ";
                }
                // The same trailing columns as the base insert, filled here with sequence n+1 and
                // ROW_TYPE 0.
                sql += " CUR_CODE, " + " SEQUENCE, " + " ROW_TYPE " + " ) ";

                // 一時テーブルをもとに、集計科目レベルで集計を行う。（シーケンス単位での集計）
                sql += " SELECT " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " kmksum.SUM_CODE, "
                       + " kmksum2.SUM_CODE, " + " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, " + " tmp.GROUP3_CODE, ";

                for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                    // Each month is summed with a sign: a source amount keeps its sign when the
                    // source account's DC_KBN equals the summary account's DC_KBN, and is negated
                    // otherwise. For example, TUKIDO_4 = 500 under a differing DC_KBN adds -500 to
                    // the summary row.
                    sql += " SUM( " + " NVL(CASE " + " WHEN kmk.DC_KBN = kmk2.DC_KBN THEN "
                           + " NVL(tmp.TUKIDO_" + Integer.toString(monthCounter) + ", 0) " + " ELSE "
                           + " -NVL(tmp.TUKIDO_" + Integer.toString(monthCounter) + ", 0) " + " END, 0) " + " ), "
                           + " SUM( " + " NVL(CASE " + " WHEN kmk.DC_KBN = kmk2.DC_KBN THEN "
                           + " NVL(tmp.TUKIDO_G_" + Integer.toString(monthCounter) + ", 0) " + " ELSE "
                           + " -NVL(tmp.TUKIDO_G_" + Integer.toString(monthCounter) + ", 0) " + " END, 0) " + " ), ";
                }
                // Only rows with SEQUENCE = numSequence are read, so each level is summed once.
                // kmksum supplies the parent code, which becomes KMK_CODE. kmksum2, through a LEFT
                // join, supplies the parent's own SUM_CODE into SUM_KMK_CODE, which is NULL at the
                // top. The inner join to kmk2 needs the parent to exist in KMK_MST.
                sql += " tmp.CUR_CODE, " + Integer.toString(numSequence + 1) + ", " + " 0 " + " FROM "
                       + tempTableName + " tmp " + " INNER JOIN KMK_SUM_MST kmksum " + " ON	tmp.KAI_CODE = kmksum.KAI_CODE "
                       + " AND	tmp.KMK_CODE = kmksum.KMK_CODE " + " AND	kmksum.KMT_CODE = "
                       + SQLUtil.getParam(condition.getItemOrganization().getCode())
                       + " LEFT OUTER JOIN KMK_SUM_MST kmksum2 " + " ON	kmksum.KAI_CODE = kmksum2.KAI_CODE "
                       + " AND	kmksum.KMT_CODE = kmksum2.KMT_CODE " + " AND	kmksum.SUM_CODE = kmksum2.KMK_CODE "
                       + " INNER JOIN KMK_MST kmk " + " ON	tmp.KAI_CODE = kmk.KAI_CODE "
                       + " AND	tmp.KMK_CODE = kmk.KMK_CODE " + " INNER JOIN KMK_MST kmk2 "
                       + " ON	kmksum.KAI_CODE = kmk2.KAI_CODE " + " AND	kmksum.SUM_CODE = kmk2.KMK_CODE "
                       + " WHERE	tmp.SEQUENCE = " + Integer.toString(numSequence) + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, "
                       + " kmksum.SUM_CODE, " + " kmksum2.SUM_CODE, " + " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, "
                       + " tmp.GROUP3_CODE, " + " tmp.CUR_CODE ";

                // Insert
                numKmkSumCount = DBUtil.execute(conn, sql);

                // 0件になったら、補助・内訳・通貨レベルの集計を行う
                if (numKmkSumCount == 0) {

                    // 項目レベルでなければ、補助科目を集計
                    if (ItemLevel.ITEM != condition.getItemLevel()) {

                        // 項目レベル（HKM_CODE = null）でINSERT
                        sql = new StringBuilder(" INSERT INTO ").append(tempTableName).append(" ( ")
                            .append(" KAI_CODE, ").append(" DEP_CODE, ").append(" KMK_CODE, ")
                            .append(" GROUP1_CODE, ").append(" GROUP2_CODE, ").append(" GROUP3_CODE, ").toString();

                        // 月度ごとのカラムを追加
                        for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                            // The sub-level totals are inserted only after the rollup has stopped.
                            // If they were inserted earlier, they would be added into summary
                            // accounts a second time.
                            sql += " TUKIDO_" + Integer.toString(monthCounter) + ", " + " TUKIDO_G_"
                                   + Integer.toString(monthCounter) + ", ";
                        }
                        // Same trailing columns; the values come from the aggregate below.
                        sql += " CUR_CODE, " + " SEQUENCE, " + " ROW_TYPE " + " ) ";

                        // 補助科目の合計をもとに項目レベルにINSERT
                        sql += " SELECT " + " KAI_CODE, " + " DEP_CODE, " + " KMK_CODE, " + " GROUP1_CODE, " + " GROUP2_CODE, "
                               + " GROUP3_CODE, ";

                        // 月度ごとのカラムを追加
                        for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                            // Sums every SEQUENCE 0 row that has an HKM_CODE into one row per
                            // account with HKM_CODE left NULL. For example, HKM rows of 300 and
                            // 200 for month 2 give an account row with TUKIDO_2 = 500.
                            sql += " SUM(NVL(TUKIDO_" + Integer.toString(monthCounter) + ", 0)), "
                                   + " SUM(NVL(TUKIDO_G_" + Integer.toString(monthCounter) + ", 0)), ";
                        }
                        // These rows get SEQUENCE 1 and ROW_TYPE 0. The SEQUENCE = 0 filters of
                        // the later subtotal and currency inserts therefore skip them, so they are
                        // not counted twice.
                        sql += " CUR_CODE, " + " 1, " + " 0 " + " FROM " + tempTableName
                               + " WHERE	SEQUENCE = 0 " + " AND	HKM_CODE IS NOT NULL " + " GROUP BY " + " KAI_CODE, "
                               + " DEP_CODE, " + " KMK_CODE, " + " GROUP1_CODE, " + " GROUP2_CODE, "
                               + " GROUP3_CODE, " + " CUR_CODE ";

                        // SQL実行
                        DBUtil.execute(conn, sql);
                    }

                    // 内訳レベルの場合、内訳科目を集計
                    if (ItemLevel.DETAILITEM == condition.getItemLevel()) {

                        // 補助科目レベル（UKM_CODE = null）でINSERT
                        sql = new StringBuilder(" INSERT INTO ").append(tempTableName).append(" ( ")
                            .append(" KAI_CODE, ").append(" DEP_CODE, ").append(" KMK_CODE, ").append(" HKM_CODE, ")
                            .append(" GROUP1_CODE, ").append(" GROUP2_CODE, ").append(" GROUP3_CODE, ").toString();

                        // 月度ごとのカラムを追加
                        for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                            // At DETAILITEM level, UKM rows are also totalled up to their
                            // HKM_CODE.
                            sql += " TUKIDO_" + Integer.toString(monthCounter) + ", " + " TUKIDO_G_"
                                   + Integer.toString(monthCounter) + ", ";
                        }
                        // Same trailing columns, filled with SEQUENCE 1 and ROW_TYPE 0 below.
                        sql += " CUR_CODE, " + " SEQUENCE, " + " ROW_TYPE " + " ) ";

                        // 内訳科目の合計をもとに補助科目レベルにINSERT
                        sql += " SELECT " + " KAI_CODE, " + " DEP_CODE, " + " KMK_CODE, " + " HKM_CODE, "
                               + " GROUP1_CODE, " + " GROUP2_CODE, " + " GROUP3_CODE, ";

                        // 月度ごとのカラムを追加
                        for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                            // Sums the SEQUENCE 0 rows that have a UKM_CODE, grouped by account
                            // and HKM_CODE, giving HKM-level rows with UKM_CODE NULL.
                            sql += " SUM(NVL(TUKIDO_" + Integer.toString(monthCounter) + ", 0)), "
                                   + " SUM(NVL(TUKIDO_G_" + Integer.toString(monthCounter) + ", 0)), ";
                        }
                        // The SEQUENCE = 0 filter keeps these totals apart from the account-level
                        // totals just inserted with SEQUENCE 1.
                        sql += " CUR_CODE, " + " 1, " + " 0 " + " FROM " + tempTableName
                               + " WHERE	SEQUENCE = 0 " + " AND	UKM_CODE IS NOT NULL " + " GROUP BY " + " KAI_CODE, "
                               + " DEP_CODE, " + " KMK_CODE, " + " HKM_CODE, " + " GROUP1_CODE, " + " GROUP2_CODE, "
                               + " GROUP3_CODE, " + " CUR_CODE ";

                        // SQL実行
                        DBUtil.execute(conn, sql);
                    }

                    // Adds ROW_TYPE 1 rows, one per currency, so that currency lines can be
                    // printed.
                    if (condition.isByCurrency()) {

                        // 通貨別の場合、通貨別データを集計
                        sql = new StringBuilder(" INSERT INTO ").append(tempTableName).append(" ( ")
                            .append(" KAI_CODE, ").append(" DEP_CODE, ").append(" KMK_CODE, ").append(" HKM_CODE, ")
                            .append(" UKM_CODE, ").append(" GROUP1_CODE, ").append(" GROUP2_CODE, ")
                            .append(" GROUP3_CODE, ").toString();

                        // 月度ごとのカラムを追加
                        for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                            // The column list includes both HKM_CODE and UKM_CODE, because
                            // currency rows keep the full code key of the base rows.
                            sql += " TUKIDO_" + Integer.toString(monthCounter) + ", " + " TUKIDO_G_"
                                   + Integer.toString(monthCounter) + ", ";
                        }
                        // ROW_TYPE 1 marks these rows as currency rows in the final SELECT and in
                        // mapping.
                        sql += " CUR_CODE, " + " SEQUENCE, " + " ROW_TYPE " + " ) ";

                        // 外貨のデータがある科目のみ抜き出す。
                        sql += " SELECT " + " KAI_CODE, " + " DEP_CODE, " + " KMK_CODE, " + " HKM_CODE, " + " UKM_CODE, "
                               + " GROUP1_CODE, " + " GROUP2_CODE, " + " GROUP3_CODE, ";

                        // 月度ごとのカラムを追加
                        for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                            // Sums the base amounts per code key and currency.
                            sql += " SUM(NVL(TUKIDO_" + Integer.toString(monthCounter) + ", 0)), "
                                   + " SUM(NVL(TUKIDO_G_" + Integer.toString(monthCounter) + ", 0)), ";
                        }
                        // A key is copied only if at least one SEQUENCE 0 row with the same
                        // company, department, groups, account, HKM_CODE and UKM_CODE has a
                        // currency other than the currency master's code. NVL to a blank makes
                        // NULL codes compare equal. Once a key qualifies, rows in every currency
                        // for it are copied, including those in the master's currency.
                        sql += " CUR_CODE, " + " 1, " + " 1 " + " FROM " + tempTableName + " gl " + " WHERE	SEQUENCE = 0 "
                               + " AND EXISTS ( " + " SELECT " + " 1 " + " FROM " + tempTableName + " tmpc "
                               + " WHERE	gl.KAI_CODE = tmpc.KAI_CODE " + " AND	gl.DEP_CODE = tmpc.DEP_CODE "
                               + " AND	NVL(gl.GROUP1_CODE, ' ') = NVL(tmpc.GROUP1_CODE, ' ') "
                               + " AND	NVL(gl.GROUP2_CODE, ' ') = NVL(tmpc.GROUP2_CODE, ' ') "
                               + " AND	NVL(gl.GROUP3_CODE, ' ') = NVL(tmpc.GROUP3_CODE, ' ') "
                               + " AND	gl.KMK_CODE = tmpc.KMK_CODE "
                               + " AND	NVL(gl.HKM_CODE, ' ') = NVL(tmpc.HKM_CODE, ' ') "
                               + " AND	NVL(gl.UKM_CODE, ' ') = NVL(tmpc.UKM_CODE, ' ') " + " AND	tmpc.SEQUENCE = 0 "
                               + " AND 	tmpc.CUR_CODE <> " + SQLUtil.getParam(currency.getCode()) + " ) "
                               + " GROUP BY " + " KAI_CODE, " + " DEP_CODE, " + " KMK_CODE, " + " HKM_CODE, "
                               + " UKM_CODE, " + " GROUP1_CODE, " + " GROUP2_CODE, " + " GROUP3_CODE, "
                               + " CUR_CODE ";

                        // SQL実行
                        DBUtil.execute(conn, sql);
                    }

                    // 一時テーブルの金額データを集計コード・科目レベルで集計し、増減推移表に出力
                    sql = new StringBuilder(" SELECT ").append(" tmp.KAI_CODE, ").append(" tmp.DEP_CODE, ")
                        .append(" bmn.DEP_NAME, ").append(" tmp.GROUP1_CODE, ").append(" tmp.GROUP2_CODE, ")
                        .append(" tmp.GROUP3_CODE, ")
                        .append(getManagementColumnName(managementConditions.get(0)
                                                            .getManagementAngle())).append(" GROUP1_NAME, ")
                        .append(getManagementColumnName(managementConditions.get(1)
                                                            .getManagementAngle())).append(" GROUP2_NAME, ")
                        .append(getManagementColumnName(managementConditions.get(2)
                                                            .getManagementAngle())).append(" GROUP3_NAME, ")
                        .append(" kmksum.KMK_CODE, ").append(" kmksum.KOK_NAME KMK_NAME, ")
                        .append(" tmp.HKM_CODE, ").append(" hkm.HKM_NAME, ").append(" tmp.UKM_CODE, ")
                        .append(" ukm.UKM_NAME, ")
                        .append(" CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE tmp.CUR_CODE END CUR_CODE, ")
                        .append(" CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE cur.DEC_KETA END DEC_KETA, ")
                        .toString();

                    // 月度ごとのカラムを追加
                    for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                        // Rows sharing the grouping key are summed per month across all sequences,
                        // so a subtotal row and a base row without an HKM_CODE merge into one
                        // line. CUR_CODE and DEC_KETA are nulled for ROW_TYPE 0, so account rows
                        // in different currencies collapse together, while ROW_TYPE 1 keeps one
                        // line per currency.
                        sql += " SUM(TUKIDO_" + Integer.toString(monthCounter) + ") TUKIDO_"
                               + Integer.toString(monthCounter) + ", " + " SUM(TUKIDO_G_"
                               + Integer.toString(monthCounter) + ") TUKIDO_G_" + Integer.toString(monthCounter)
                               + ", ";
                    }

                    // The inner join on KMK_SUM_MST with HYJ_KBN = 1 keeps only accounts carrying
                    // that flag. The name masters are LEFT joined, so a missing master row leaves
                    // its name NULL. The ordering keeps each department and group key contiguous,
                    // which mapping needs to detect header breaks. Within an account, the row with
                    // NULL HKM_CODE comes first, then its HKM rows, each followed by its UKM rows,
                    // with ROW_TYPE 0 before currency rows.
                    sql += " tmp.ROW_TYPE " + " FROM " + tempTableName + " tmp "
                           + " INNER JOIN KMK_SUM_MST kmksum " + " ON	tmp.KAI_CODE = kmksum.KAI_CODE"
                           + " AND	tmp.KMK_CODE = kmksum.KMK_CODE " + " AND	kmksum.KMT_CODE = "
                           + SQLUtil.getParam(condition.getItemOrganization().getCode())
                           + " AND	kmksum.HYJ_KBN = 1 " + " LEFT OUTER JOIN BMN_MST bmn "
                           + " ON    tmp.KAI_CODE = bmn.KAI_CODE " + " AND 	tmp.DEP_CODE = bmn.DEP_CODE "
                           + " LEFT OUTER JOIN CUR_MST cur " + " ON	tmp.KAI_CODE = cur.KAI_CODE "
                           + " AND	tmp.CUR_CODE = cur.CUR_CODE " + " LEFT OUTER JOIN HKM_MST hkm "
                           + " ON 	tmp.KAI_CODE = hkm.KAI_CODE " + " AND 	tmp.KMK_CODE = hkm.KMK_CODE "
                           + " AND	tmp.HKM_CODE = hkm.HKM_CODE " + " LEFT OUTER JOIN UKM_MST ukm "
                           + " ON	tmp.KAI_CODE = ukm.KAI_CODE " + " AND	tmp.KMK_CODE = ukm.KMK_CODE "
                           + " AND	tmp.HKM_CODE = ukm.HKM_CODE " + " AND	tmp.UKM_CODE = ukm.UKM_CODE "
                           + getManagementJoinSql(managementConditions.get(0)
                                                      .getManagementAngle(), 1)
                           + getManagementJoinSql(managementConditions.get(1)
                                                      .getManagementAngle(), 2)
                           + getManagementJoinSql(managementConditions.get(2)
                                                      .getManagementAngle(), 3)
                           + " GROUP BY " + " tmp.KAI_CODE, " + " tmp.DEP_CODE, " + " bmn.DEP_NAME, "
                           + " tmp.GROUP1_CODE, " + " tmp.GROUP2_CODE, " + " tmp.GROUP3_CODE, "
                           + getManagementColumnName(managementConditions.get(0)
                                                         .getManagementAngle())
                           + ", "
                           + getManagementColumnName(managementConditions.get(1)
                                                         .getManagementAngle())
                           + ", "
                           + getManagementColumnName(managementConditions.get(2)
                                                         .getManagementAngle()) + ", " + " kmksum.KMK_CODE, "
                           + " kmksum.KOK_NAME, " + " tmp.HKM_CODE, " + " hkm.HKM_NAME, " + " tmp.UKM_CODE, "
                           + " ukm.UKM_NAME, " + " kmksum.ODR, "
                           + " CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE tmp.CUR_CODE END, "
                           + " CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE cur.DEC_KETA END, " + " tmp.ROW_TYPE "
                           + " ORDER BY "
                           + " tmp.DEP_CODE, "
                           + " tmp.GROUP1_CODE, "
                           + " tmp.GROUP2_CODE, "
                           + " tmp.GROUP3_CODE, "
                           + " kmksum.ODR, "
                           + " CASE WHEN tmp.HKM_CODE IS NULL THEN 0 ELSE 1 END, "
                           + " tmp.HKM_CODE, "
                           + " CASE WHEN tmp.UKM_CODE IS NULL THEN 0 ELSE 1 END, "
                           + " tmp.UKM_CODE, " + " tmp.ROW_TYPE, "
                           + " CASE WHEN tmp.ROW_TYPE = 0 THEN NULL ELSE tmp.CUR_CODE END ";

                    // The statement and result set stay open while mapping reads every row, and
                    // are closed only after it returns.
                    Statement statement = DBUtil.getStatement(conn);
                    // The result set columns are read by the aliases given in the SELECT above,
                    // such as GROUP1_NAME, KMK_NAME and DEC_KETA.
                    ResultSet rs = DBUtil.select(statement, sql);

                    // マッピング
                    book = mapping(condition, rs);

                    // Close
                    DBUtil.close(rs);
                    // Before returning, DBUtil.flush is called with the work table name.
                    DBUtil.close(statement);

                    // 一時テーブルのクリア
                    DBUtil.flush(conn, tempTableName);

                    // Returning from inside the loop still runs the finally block, which closes
                    // the connection.
                    return book;
                }

                // Moves to the next level, so the next pass reads the rows just inserted.
                numSequence++;

            } while (numSequence != 100);

            // ロジックエラー
            throw new TException("I00203", new Object[] { "C02019" });

        } catch (Exception e) {
            // Every exception is wrapped in a new TException, including the TException thrown when
            // 100 passes end without a zero-row insert.
            throw new TException(e);
        } finally {
            // Runs on the return path, the error path and the exception path alike.
            DBUtil.close(conn);
        }
    }

    /**
     * 条件を変換
     * 
     * @param condition 入力条件
     * @return 条件
     */
    protected BalanceGetterCondition toBalanceGetterCondition(BalanceTransitGetterCondition condition) {
        // Copies the transit condition into a balance condition for a single period-start date.
        BalanceGetterCondition bgc = new BalanceGetterCondition();
        bgc.setCompany(condition.getCompany());
        CloseManager cm = (CloseManager) getComponent(CloseManager.class);
        bgc.setDateFrom(cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany()));
        // Both dates equal the beginning of the period, so the range covers exactly one day.
        bgc.setDateTo(bgc.getDateFrom());
        bgc.setOutputCondition(condition.getOutputCondition());
        bgc.setItemLevel(condition.getItemLevel());
        bgc.setItemOrganization(condition.getItemOrganization());
        bgc.setManagementAngleSearchConditions(condition.getManagementAngleSearchConditions());
        bgc.setEntry(condition.isEntry());
        bgc.setApprove(condition.isApprove());

        // The stage, currency, account book and currency type are copied unchanged.
        bgc.setSettlementStage(condition.getSettlementStage());
        bgc.setCurrency(condition.getCurrency());
        bgc.setAccountBook(condition.getAccountBook());
        bgc.setCurrencyType(condition.getCurrencyType());
        // The three flags are fixed here rather than taken from the input condition.
        bgc.setOccurGet(false);
        bgc.setInitial(true);
        bgc.setItemSum(false);
        return bgc;
    }

    /**
     * 管理に対応するカラム名
     * 
     * @param managementAngle
     * @return カラム名
     */
    protected String getManagementColumnName(ManagementAngle managementAngle) {
        // Each axis maps to a name column whose alias is the one getManagementJoinSql declares for
        // the same axis. NONE returns the literal NULL, so the SELECT and GROUP BY stay valid with
        // an empty axis.
        if (ManagementAngle.NONE == managementAngle) {
            return "NULL";
        } else if (ManagementAngle.DEPARTMENT == managementAngle) {
            return "gbmn.DEP_NAME";
        } else if (ManagementAngle.CUSTOMER == managementAngle) {
            return "gtri.TRI_NAME";
        } else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
            return "gstri.TRI_NAME";
        } else if (ManagementAngle.EMPLOYEE == managementAngle) {
            return "gemp.EMP_NAME";
        } else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
            return "gknr1.KNR_NAME_1";
        } else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
            return "gknr2.KNR_NAME_2";
        } else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
            return "gknr3.KNR_NAME_3";
        } else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
            return "gknr4.KNR_NAME_4";
        } else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
            return "gknr5.KNR_NAME_5";
        } else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
            return "gknr6.KNR_NAME_6";
        }

        // Any angle not listed above yields an empty string.
        return "";
    }

    /**
     * 管理結合に関する条件文をつくる
     * 
     * @param managementAngle
     * @param index
     * @return SQL
     */
    protected String getManagementJoinSql(ManagementAngle managementAngle, int index) {
        // The alias depends only on the angle, while index picks which GROUP<index>_CODE column is
        // joined. For example, DEPARTMENT with index 2 gives "... AND tmp.GROUP2_CODE =
        // gbmn.DEP_CODE".
        if (ManagementAngle.NONE == managementAngle) {
            return "";
        } else if (ManagementAngle.DEPARTMENT == managementAngle) {
            return " LEFT OUTER JOIN BMN_MST gbmn " + " ON	tmp.KAI_CODE = gbmn.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gbmn.DEP_CODE ";
        } else if (ManagementAngle.CUSTOMER == managementAngle) {
            return " LEFT OUTER JOIN TRI_MST gtri " + " ON	tmp.KAI_CODE = gtri.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gtri.TRI_CODE ";
        } else if (ManagementAngle.SUMCUSTOMER == managementAngle) {
            return " LEFT OUTER JOIN TRI_MST gstri " + " ON	tmp.KAI_CODE = gstri.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gstri.TRI_CODE ";
        } else if (ManagementAngle.EMPLOYEE == managementAngle) {
            return " LEFT OUTER JOIN EMP_MST gemp " + " ON	tmp.KAI_CODE = gemp.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gemp.EMP_CODE ";
        } else if (ManagementAngle.MANAGEMENT1 == managementAngle) {
            return " LEFT OUTER JOIN KNR1_MST gknr1 " + " ON	tmp.KAI_CODE = gknr1.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gknr1.KNR_CODE_1 ";
        } else if (ManagementAngle.MANAGEMENT2 == managementAngle) {
            return " LEFT OUTER JOIN KNR2_MST gknr2 " + " ON	tmp.KAI_CODE = gknr2.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gknr2.KNR_CODE_2 ";
        } else if (ManagementAngle.MANAGEMENT3 == managementAngle) {
            return " LEFT OUTER JOIN KNR3_MST gknr3 " + " ON	tmp.KAI_CODE = gknr3.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gknr3.KNR_CODE_3 ";
        } else if (ManagementAngle.MANAGEMENT4 == managementAngle) {
            return " LEFT OUTER JOIN KNR4_MST gknr4 " + " ON	tmp.KAI_CODE = gknr4.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gknr4.KNR_CODE_4 ";
        } else if (ManagementAngle.MANAGEMENT5 == managementAngle) {
            return " LEFT OUTER JOIN KNR5_MST gknr5 " + " ON	tmp.KAI_CODE = gknr5.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gknr5.KNR_CODE_5 ";
        } else if (ManagementAngle.MANAGEMENT6 == managementAngle) {
            return " LEFT OUTER JOIN KNR6_MST gknr6 " + " ON	tmp.KAI_CODE = gknr6.KAI_CODE " + " AND	tmp.GROUP"
                   + Integer.toString(index) + "_CODE = gknr6.KNR_CODE_6 ";
        }
        // Any angle not listed above adds no join.
        return "";
    }

    /**
     * 指定位置の集計条件（無い場合は既定の条件）
     * 
     * @param condition 入力条件
     * @param index 位置
     * @return 集計条件
     */
    private ManagementAngleSearchCondition getSearchCondition(BalanceTransitGetterCondition condition, int index) {
        // Applies the same padding as in get, one position at a time.
        List<ManagementAngleSearchCondition> list = condition.getManagementAngleSearchConditions();
        // A null list or an index past its end falls through to a default-constructed condition.
        if (list != null && list.size() > index) {
            return list.get(index);
        }
        return new ManagementAngleSearchCondition();
    }

    /**
     * 増減推移表(上期｜下期)マッピング
     * 
     * @param condition 入力条件
     * @param rs SQL実行結果
     * @throws Exception 基本例外
     * @return 増減推移表
     */
    protected OccurTransitBook mapping(BalanceTransitGetterCondition condition, ResultSet rs) throws Exception {

        // Both halves end up in this one book: first-half rows directly, and second-half pages as
        // appended sheets.
        OccurTransitBook book = new OccurTransitBook();
        book.setCondition(condition);
        // The row limit starts at the page row count. When that count is not zero, it drops by 2
        // if the third axis is not NONE, otherwise by 1 if the second is not NONE; for example, 40
        // rows with three axes gives 38.
        book.setMaxRowCount(condition.getPageRowNo());

        // 出力行数を取得する
        if (condition.getPageRowNo() != 0) {
            // 追加された集計条件(３つ)で調整する
            if (ManagementAngle.NONE != getSearchCondition(condition, 2).getManagementAngle()) {
                book.setMaxRowCount(condition.getPageRowNo() - 2);
            } else if (ManagementAngle.NONE != getSearchCondition(condition, 1)
                .getManagementAngle()) {
                book.setMaxRowCount(condition.getPageRowNo() - 1);
            }
        }

        // 下期の帳票
        BalanceTransitBook bookSecondHalf = new BalanceTransitBook();
        // The second-half book uses the same row limit, so the pages of both halves match.
        bookSecondHalf.setMaxRowCount(book.getMaxRowCount());

        // 期首を求める
        CloseManager cm = (CloseManager) getComponent(CloseManager.class);
        Date dateBeginningOfPeriod = cm.getDateBeginningOfPeriod(condition.getSlipDate(), condition.getCompany());

        // The previous row's key; it is null before the first row, so the first row always opens a
        // header.
        String depCode = null;
        String group1Code = null;
        String group2Code = null;
        String group3Code = null;

        // 下期の帳票を出力するか
        boolean isSecondHalf = false;

        // 月度を求める
        int fiscalMonthTo = cm.getFiscalMonth(condition.getSlipDate(), condition.getCompany());

        // 月次の場合のみ下期の帳票作成の必要有。半期以上の場合は、全て上期である
        if (SettlementTerm.MONTH == condition.getSettlementTerm() && fiscalMonthTo > 6) {
            // Second-half pages are added only for the MONTH term past month 6. For example, month
            // 8 gives both halves, while month 6, or any other term, gives the first half only.
            isSecondHalf = true;
        }

        // Rows arrive ordered by department and group codes, so each key's rows are contiguous.
        while (rs.next()) {

            // Util.avoidNullNT is applied to both the stored and the current codes, so NULL codes
            // compare consistently. A change in the department or in any of the three group codes
            // starts a new key.
            if (!(Util.avoidNullNT(rs.getString("DEP_CODE")).equals(depCode)
                  && Util.avoidNullNT(rs.getString("GROUP1_CODE")).equals(group1Code)
                  && Util.avoidNullNT(rs.getString("GROUP2_CODE")).equals(group2Code) && Util
                .avoidNullNT(rs.getString("GROUP3_CODE")).equals(group3Code))) {

                // 部門 or 集計軸が変わった場合は下期表に配列がある場合、はさむ
                if (depCode != null && isSecondHalf) {

                    // そこまでの下期表の明細を追加
                    for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
                        // At each key change after the first, the pending second-half pages are
                        // appended, so each key's first-half pages are followed by its second-half
                        // pages.
                        book.addSheet(sheet);
                    }

                    // A new second-half book keeps sheets already appended from being added again.
                    bookSecondHalf = new BalanceTransitBook();
                    bookSecondHalf.setMaxRowCount(book.getMaxRowCount());

                }

                // ヘッダ上期
                BalanceTransitHeader header = getHeader(rs, dateBeginningOfPeriod, condition, true);
                // Each key gets a first-half header here and a matching second-half header just
                // below.
                book.addHeader(header);

                // ヘッダ下期
                header = getHeader(rs, dateBeginningOfPeriod, condition, false);
                // The second-half header shows months 7 to 12 of the period.
                bookSecondHalf.addHeader(header);
            }

            // 増減推移表の明細上期
            if (rs.getInt("ROW_TYPE") == 0) {

                // 科目レベル
                BalanceTransitDetail detail = getDetail(rs, fiscalMonthTo, false, true);
                // An account-level row becomes one detail in each half.
                book.addDetail(detail);

                // 増減推移表の明細下期
                detail = getDetail(rs, fiscalMonthTo, false, false);
                bookSecondHalf.addDetail(detail);

            } else {
                // 通貨レベル
                // 外貨・自国通貨の両方を表示する
                List<LedgerSheetDetail> list = new ArrayList<LedgerSheetDetail>();

                // 外貨
                list.add(getDetail(rs, fiscalMonthTo, true, true));

                // 自国通貨
                list.add(getDetail(rs, fiscalMonthTo, false, true));

                // 2行が同じページに収まるようにまとめて追加する
                book.addDetailsWhenNoSpaceThenNewPage(list);

                // 下期
                list = new ArrayList<LedgerSheetDetail>();
                // The currency row pair is built again for the second half, foreign line first and
                // then key line, so both lines stay on one page there too.
                list.add(getDetail(rs, fiscalMonthTo, true, false));
                list.add(getDetail(rs, fiscalMonthTo, false, false));
                // Adding both lines together keeps the pair on one page; a new page is started
                // when the remaining space is not enough.
                bookSecondHalf.addDetailsWhenNoSpaceThenNewPage(list);

            }

            // The codes are stored after the same Util.avoidNullNT call used in the comparison
            // above.
            depCode = Util.avoidNullNT(rs.getString("DEP_CODE"));
            group1Code = Util.avoidNullNT(rs.getString("GROUP1_CODE"));
            group2Code = Util.avoidNullNT(rs.getString("GROUP2_CODE"));
            group3Code = Util.avoidNullNT(rs.getString("GROUP3_CODE"));

        }

        // 下期があれば下期にはさむ
        if (isSecondHalf) {

            // そこまでの下期表の明細を追加
            for (LedgerSheet sheet : bookSecondHalf.getSheet()) {
                // The last key's second-half pages have no following key change, so they are
                // appended here. With no rows at all, the second-half book holds no header or
                // detail before its sheets are appended.
                book.addSheet(sheet);
            }

        }

        // Without second-half output, the book holds only first-half sheets.
        return book;
    }

    /**
     * 残高推移表ヘッダ部
     * 
     * @param rs
     * @param dateBeginningOfPeriod 期首日
     * @param condition
     * @param isFirstHalf
     * @return 残高推移表ヘッダ部
     * @throws Exception
     */
    protected BalanceTransitHeader getHeader(ResultSet rs,
                                             Date dateBeginningOfPeriod,
                                             BalanceTransitGetterCondition condition,
                                             boolean isFirstHalf) throws Exception {

        // The year is taken from the period start date.
        BalanceTransitHeader header = new BalanceTransitHeader();

        // 年度を取得
        header.setYear(DateUtil.getYear(dateBeginningOfPeriod));

        // Only the MONTH term sets month labels; other terms leave the month array unset.
        if (SettlementTerm.MONTH == condition.getSettlementTerm()) {

            // 選択された月度を選択
            String toDate = DateUtil.toYMString(condition.getSlipDate());
            // Six labels, one for each month column of a half.
            String[] month = new String[6];

            // 上期
            if (isFirstHalf) {

                // Labels are months 0 to 5 from the period start. Any label later than the slip
                // date's month, by string comparison of DateUtil.toYMString values, is blanked.
                // For example, with a slip date two months after the start, entries 0 to 2 hold
                // dates and 3 to 5 are empty.
                for (int monthCount = 0; monthCount < 6; monthCount++) {
                    String date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount));

                    if (toDate.compareTo(date) >= 0) {
                        month[monthCount] = date;
                    } else {
                        month[monthCount] = "";
                    }

                }

            } else {
                // 下期

                for (int monthCount = 0; monthCount < 6; monthCount++) {
                    // The second half offsets by 6, covering period months 7 to 12, and uses the
                    // same blanking rule.
                    String date = DateUtil.toYMString(DateUtil.addMonth(dateBeginningOfPeriod, monthCount + 6));

                    if (toDate.compareTo(date) >= 0) {
                        month[monthCount] = date;
                    } else {
                        month[monthCount] = "";
                    }

                }

            }

            // The array is set for both halves, with blanks marking months that have no data yet.
            header.setMonth(month);

        }

        // The department code and name come from the final SELECT's grouping columns.
        header.setDepartmentCode(rs.getString("DEP_CODE"));
        header.setDepartmentName(rs.getString("DEP_NAME"));

        // GROUPn_NAME comes from the column returned by getManagementColumnName, and is NULL for
        // an unused axis.
        header.setManagementAngle1Code(rs.getString("GROUP1_CODE"));
        header.setManagementAngle1Name(rs.getString("GROUP1_NAME"));
        header.setManagementAngle2Code(rs.getString("GROUP2_CODE"));
        header.setManagementAngle2Name(rs.getString("GROUP2_NAME"));
        header.setManagementAngle3Code(rs.getString("GROUP3_CODE"));
        header.setManagementAngle3Name(rs.getString("GROUP3_NAME"));

        // The half flag tells later processing which six months the header covers.
        header.setFirstHalf(isFirstHalf);

        return header;
    }

    /**
     * 残高推移表印字金額行部分
     * 
     * @param rs
     * @param toMonth 月度
     * @param isForeignCurrency 外貨の場合true、自国通貨の場合falseを渡す
     * @param isFirstHalf
     * @return 残高推移表印字金額行部分
     * @throws Exception
     */
    protected BalanceTransitDetail getDetail(ResultSet rs, int toMonth, boolean isForeignCurrency, boolean isFirstHalf)
        throws Exception {
        // Returns a full 12-month amount array for either half; only the half flag differs.
        BalanceTransitDetail detail = new BalanceTransitDetail();

        // For ROW_TYPE 0, the level follows the most specific code present: a UKM_CODE gives
        // DetailItem, else an HKM_CODE gives SubItem, else Item. Currency rows become Currency for
        // the foreign line and KeyCurrency for the key line.
        if (rs.getInt("ROW_TYPE") == 0) {
            // 科目レベルの場合

            if (!Util.isNullOrEmpty(rs.getString("UKM_CODE"))) {
                // 内訳科目レベル

                detail.setRowType(BalanceTransitDetail.RowType.DetailItem);

            } else if (!Util.isNullOrEmpty(rs.getString("HKM_CODE"))) {
                // 補助科目レベル

                detail.setRowType(BalanceTransitDetail.RowType.SubItem);

            } else {
                // 科目レベル

                detail.setRowType(BalanceTransitDetail.RowType.Item);

            }

        } else {
            // 通貨レベルは、自国通貨＋外貨の２行表現
            if (isForeignCurrency) {
                // The foreign-currency line of a currency pair.
                detail.setRowType(BalanceTransitDetail.RowType.Currency);
            } else {
                // The key-currency line of a currency pair.
                detail.setRowType(BalanceTransitDetail.RowType.KeyCurrency);
            }

        }

        // KMK_NAME is the summary-master KOK_NAME under the alias set in the final SELECT.
        detail.setItemCode(rs.getString("KMK_CODE"));
        detail.setItemName(rs.getString("KMK_NAME"));

        // Null for account-level rows, including summary and subtotal rows.
        detail.setSubItemCode(rs.getString("HKM_CODE"));
        detail.setSubItemName(rs.getString("HKM_NAME"));

        // Null except for UKM-level rows.
        detail.setDetailItemCode(rs.getString("UKM_CODE"));
        detail.setDetailItemName(rs.getString("UKM_NAME"));
        // Index n-1 holds month n; for example, toMonth 3 fills indexes 0 to 2 and leaves 3 to 11
        // null.
        BigDecimal[] amount = new BigDecimal[12];

        // Months after toMonth stay null rather than zero in both branches.
        if (isForeignCurrency) {
            // 外貨の場合

            for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                if (monthCounter <= toMonth) {
                    // TUKIDO_G_n holds the SWK_IN_KIN sums.
                    amount[monthCounter - 1] = rs.getBigDecimal("TUKIDO_G_" + Integer.toString(monthCounter));
                } else {
                    // A null amount stands for a month after toMonth.
                    amount[monthCounter - 1] = null;
                }
            }
        } else {
            // 自国通貨の場合

            // 月度を金額配列に設定
            for (int monthCounter = 1; monthCounter <= 12; monthCounter++) {
                if (monthCounter <= toMonth) {
                    // TUKIDO_n holds the SWK_KIN sums.
                    amount[monthCounter - 1] = rs.getBigDecimal("TUKIDO_" + Integer.toString(monthCounter));
                } else {
                    // As in the foreign branch, later months stay null.
                    amount[monthCounter - 1] = null;
                }

            }
        }

        // Stored as one array; the half flag set below decides which six months are shown.
        detail.setAmount(amount);

        // For ROW_TYPE 0, the final SELECT returns NULL here. JDBC getInt then yields 0, so
        // account rows get a decimal point of 0.
        detail.setCurrencyCode(rs.getString("CUR_CODE"));
        detail.setDecimalPoint(rs.getInt("DEC_KETA"));

        // Detail and header carry the same half flag.
        detail.setFirstHalf(isFirstHalf);

        return detail;
    }

}
