/*
 * Builds the data for a cash flow analysis from balance, journal and master tables.
 * getCashFlowAccounts first gets a per-item balance sheet book, extended with amounts per
 * increase/decrease reason, and returns null if that book is empty. Otherwise it appends
 * per-department cash flow sheets from getCashFlow. getCashFlow calls setCashFlow to fill a work
 * table in a fixed order of INSERT, DELETE and UPDATE steps. It then reads that table back grouped
 * by department and display order, and clears it. getOccur lists the single journal lines for one
 * item, and getBalanceByItem reads one item's balance through the management item balance manager.
 */
package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.common.db.TransSQLUtil;
import jp.co.zaltefen.trans2.common.fw.TContainer;
import jp.co.zaltefen.trans2.common.fw.TContainerFactory;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceGetterSetting;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceBook;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceDetail;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceManager;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetBook;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetDetail;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetManager;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

/**
 * キャッシュ・フロー分析表用のロジッククラス
 */
public class CashFlowGetterImpl extends TModel implements CashFlowGetter {

    /**
     * Gets the per-item book first and asks for the cash flow ledger only when that book has data,
     * so an empty balance sheet means null and no work table is built. For example, a book with
     * one sheet plus a ledger with three department sheets comes back with four sheets, the
     * balance sheet one first.
     */
    @Override
    public CashFlowAccountsBook getCashFlowAccounts(CashFlowGetterCondition condition) throws TException {

        CashFlowAccountsBook book = getBalanceSheetBook(condition);

        // A null or empty per-item book ends the call with null, even if journals exist for the
        // period.
        if (book != null && !book.isEmpty()) {

            CashFlowLedgerBook cashFlowBook = getCashFlow(condition);

            if (cashFlowBook != null && !cashFlowBook.isEmpty()) {

				// Each ledger sheet is appended whole to the per-item book, after its own sheet,
				// keeping the order getCashFlow produced.
				for (LedgerSheet sheet : cashFlowBook.getSheet()) {

					book.addSheet(sheet);
                }
            }

            return book;
        } else {
            return null;
        }
    }

    /**
     * Turns the cash flow condition into a balance sheet condition for the base item organization
     * at item level, reads the balance sheet, then runs a SQL that totals amounts per item and
     * reason code. The SQL reads the work table named by BalanceGetterSetting for this condition,
     * so it runs only after bsManager.get. The result merges both reads through
     * mappingCashFlowAccountsBook.
     */
    public CashFlowAccountsBook getBalanceSheetBook(CashFlowGetterCondition condition) throws TException {

        BalanceSheetManager bsManager = (BalanceSheetManager) getComponent(BalanceSheetManager.class);

        // 貸借対照表条件
        BalanceSheetGetterCondition bsCondition = new BalanceSheetGetterCondition();
        bsCondition.setCompany(condition.getCompany());
        bsCondition.setDateFrom(condition.getDateFrom());
        bsCondition.setDateTo(condition.getDateTo());
        bsCondition.setOutputCondition(condition.getDepartmentOutputCondition());
        // 基本科目組織を取得する
        ItemManager itemManager = (ItemManager) getComponent(ItemManager.class);
        // The item organization comes from the company code, so every caller of this method gets
        // the same base organization whatever item settings the condition carries.
        bsCondition.setItemOrganization(itemManager.getBaseItemOrganization(condition.getCompany().getCode()));
        bsCondition.setItemLevel(ItemLevel.ITEM);
        bsCondition.setEntry(false);
        bsCondition.setApprove(false);
        // Uses the highest settlement stage of the company's fiscal period, so every stage up to
        // that one is in scope.
        bsCondition.setSettlementStage(condition.getCompany().getFiscalPeriod().getMaxSettlementStage());
        bsCondition.setAccountBook(condition.getAccountBook());
        bsCondition.setCurrencyType(condition.getCurrencyType());

        // 管理軸の設定
        List<ManagementAngleSearchCondition> ms = new ArrayList<ManagementAngleSearchCondition>();
        // Three management angle conditions are set, all left at their defaults, so no management
        // angle narrows the balance sheet query.
        ms.add(new ManagementAngleSearchCondition());
        ms.add(new ManagementAngleSearchCondition());
        ms.add(new ManagementAngleSearchCondition());
        bsCondition.setManagementAngleSearchConditions(ms);

        BalanceSheetBook bsBook = bsManager.get(bsCondition);

        // With no balance sheet data the method returns null before reading reasons or opening a
        // connection.
        if (bsBook != null && !bsBook.isEmpty()) {

            // 増減理由マスタを取得
            IncDecReasonManager idrManager = (IncDecReasonManager) getComponent(IncDecReasonManager.class);
            IncDecReasonSearchCondition idrCondition = new IncDecReasonSearchCondition();
            idrCondition.setCompanyCode(condition.getCompany().getCode());
            // Each master row read here becomes one zero-filled reason column on every detail row,
            // in this list's order.
            List<IncDecReasonMst> incdecList = idrManager.get(idrCondition);

            CashFlowAccountsBook book = null;

            // The connection is taken outside the try so that the finally block below can always
            // close it, whether the query succeeds or throws.
            Connection conn = DBUtil.getConnection();
            BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
			String workTableName = bgs.getBalanceWorkTableName(condition);

            try {

                // built SQL
                String sql = new StringBuilder(500)
                    .append(" SELECT ")
                    .append("  tmp.KMK_CODE, ")
                    .append("  zgn.ZGN_CODE, ")
                    .append("  SUM(CASE ")
                    .append("  WHEN kmk.DC_KBN = 0 THEN NVL(tmp.DEBIT, 0) - NVL(tmp.CREDIT, 0) ")
                    .append("  ELSE NVL(tmp.CREDIT, 0) - NVL(tmp.DEBIT, 0) ")
                    .append("  END) AMOUNT ")
                    .append(" FROM ").append(workTableName).append(" tmp")
                    .append(" INNER JOIN KMK_MST kmk ")
                    .append(" ON	tmp.KAI_CODE = kmk.KAI_CODE ")
                    .append(" AND	tmp.KMK_CODE = kmk.KMK_CODE ")
                    .append(" INNER JOIN ZGN_MST zgn ")
                    .append(" ON	tmp.KAI_CODE = zgn.KAI_CODE ")
                    .append(" AND	tmp.GYO_TEK_CODE = zgn.TEK_CODE ")
                    .append(" GROUP BY ")
                    .append(" tmp.KMK_CODE, ")
                    .append(" zgn.ZGN_CODE ")
                    .append(" ORDER BY ")
                    .append(" tmp.KMK_CODE, ")
                    .append(" zgn.ZGN_CODE ")
                    .toString();

                // SQL実行
                Statement statement = DBUtil.getStatement(conn);
                // The query sums the work table per item code and reason code, joining the reason
                // master through the line remark code. The sign depends on the item's DC_KBN, with
                // NVL treating a null side as 0. With DEBIT 500 and CREDIT 200, DC_KBN 0 gives 300
                // and any other DC_KBN gives -300. ORDER BY keeps rows sorted by item, then
                // reason.
                ResultSet rs = DBUtil.select(statement, sql);

                // 科目ごとに増減項目の発生額をセット
                book = mappingCashFlowAccountsBook(bsBook, condition, incdecList, rs);

                // The result set and statement are closed before the work table is cleared, so no
                // open cursor still reads it.
                DBUtil.close(rs);
                DBUtil.close(statement);

                // ワーク削除
                DBUtil.flush(conn, workTableName);

            } catch (Exception e) {
                // Any failure in SQL building, execution or mapping is wrapped in TException; the
                // connection is still closed by finally.
                throw new TException(e);
            } finally {
                DBUtil.close(conn);
            }

            // When the query runs without rows, this is still a book holding every balance sheet
            // detail, with all reason amounts at zero.
            return book;

        } else {
            return null;
        }
    }

    /**
     * @param bsBook
     * @param condition
     * @param idrList
     * @param rs
     * @return キャッシュ・フロー科目別データ
     * @throws Exception
     */
    protected CashFlowAccountsBook mappingCashFlowAccountsBook(BalanceSheetBook bsBook,
        CashFlowGetterCondition condition, List<IncDecReasonMst> idrList, ResultSet rs) throws Exception {

        // Copies every balance sheet detail into a cash flow detail first, then walks the result
        // set and fills reason amounts into details whose item code matches. Each result row is
        // checked against every detail of every sheet, so if two details share an item code both
        // receive the amount. A row whose code matches no detail is ignored.
        CashFlowAccountsBook book = new CashFlowAccountsBook();
        // The max row count is set to 0 here, whereas mappingCashFlowBook uses the page row number
        // from the condition.
        book.setMaxRowCount(0);
        // Exactly one header is added, so the details added below fall under it.
        book.addHeader(new CashFlowAccountsHeader());

        // ヘッダと明細を設定
		for (LedgerSheet sheet : bsBook.getSheet()) {

			for (LedgerSheetDetail bsDetail : sheet.getDetail()) {

					// Assumes every balance sheet detail is a BalanceSheetDetail; any other detail
					// type would fail this cast with ClassCastException.
					book.addDetail(getCashFlowAccountsDetail(condition, (BalanceSheetDetail) bsDetail, idrList));
            }
        }

        // 科目ごとに増減項目の発生額をセット
		while (rs.next()) {

			for (LedgerSheet sheet : book.getSheet()) {

				for (LedgerSheetDetail detail : sheet.getDetail()) {

					CashFlowAccountsDetail cd = (CashFlowAccountsDetail) detail;
					// The detail's item code is the receiver of equals, so the comparison is an
					// exact string match against the row's KMK_CODE.
					if (cd.getItemCode().equals(rs.getString("KMK_CODE"))) {
				        cd.setIncDecAmountAt(rs.getString("ZGN_CODE"), rs.getBigDecimal("AMOUNT"));
                    }
                }
            }
        }

        return book;
    }

    /**
     * Builds one cash flow detail from a balance sheet detail. The code, name, previous balance
     * and balance are copied, and the balance sheet occurrence becomes the increase/decrease. The
     * currency code and decimal point come from the company's account config for the condition's
     * currency type. Every reason in idrList gets a zero amount, so each detail has the same
     * reason columns before real amounts are set.
     */
    protected CashFlowAccountsDetail getCashFlowAccountsDetail(CashFlowGetterCondition condition,
        BalanceSheetDetail bsDetail, List<IncDecReasonMst> idrList) {

        CashFlowAccountsDetail detail = new CashFlowAccountsDetail();
        detail.setItemCode(bsDetail.getItemCode());
        detail.setItemName(bsDetail.getItemName());
        detail.setPreBalance(bsDetail.getPreviousBalance());
        detail.setBalance(bsDetail.getBalance());
        detail.setIncDec(bsDetail.getOccur());
        Currency currency = condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType());
        detail.setCurrencyCode(currency.getCode());
        detail.setDecimalPoint(currency.getDecimalPoint());

        // An empty idrList leaves the detail with no reason amounts at all, and no later amount
        // for this detail can then match a reason set up here.
        for (IncDecReasonMst idr : idrList) {
            detail.addIncDecAmount(idr, BigDecimal.ZERO);
        }

        return detail;
    }

    /**
     * Fills the T_GL0400-based work table through setCashFlow, then reads it back as one sheet per
     * department. setCashFlow opens and closes its own connection, so the rows it writes are read
     * here through a second connection.
     */
    @Override
    public CashFlowLedgerBook getCashFlow(CashFlowGetterCondition condition) throws TException {

        BalanceGetterSetting bgs = (BalanceGetterSetting) get(BalanceGetterSetting.class);
        String tempTableName = bgs.getTemporaryWorkTableName(condition,"T_GL0400");

        // ワークテーブルにキャッシュ・フローの残高を一括登録
        setCashFlow(condition, tempTableName);

        // Stays null only when an exception is thrown, and the method then throws instead of
        // returning.
        CashFlowLedgerBook book = null;

        Connection conn = DBUtil.getConnection();

        try {

            // built SQL
            String sql = new StringBuilder(500)
                .append(" SELECT ")
                .append("  tmpbmn.DEP_CODE, ")
                .append("  bmn.DEP_NAME, ")
                .append("  cfl.CFL_CODE, ")
                .append("  cfl.CFL_NAME, ")
                .append("  cfl.SUM_KBN, ")
                .append("  SUM(NVL(tmp.TMP_ZEN_ZAN,0)) PRE_BALANCE, ")
                .append("  SUM(NVL(tmp.TMP_KASAN_KIN, 0)) KASAN_KIN, ")
                .append("  SUM(NVL(tmp.TMP_GENSAN_KIN, 0)) GENSAN_KIN, ")
                .append("  SUM(NVL(tmp.TMP_KASAN_KIN, 0) - NVL(tmp.TMP_GENSAN_KIN, 0)) KAGEN, ")
                .append("  SUM(NVL(TMP.TMP_ZEN_ZAN,0) + (NVL(TMP.TMP_KASAN_KIN,0) - NVL(TMP.TMP_GENSAN_KIN,0))) BALANCE ")
                .append(" FROM ")
                .append("  CFL_SUM_MST cflsum ")
                .append(" INNER JOIN ( ")
                .append("  SELECT ")
                .append("  KAI_CODE, ")
                .append("  TMP_DEP_CODE DEP_CODE ")
                .append("  FROM ").append(tempTableName)
                .append(" GROUP BY ")
                .append(" KAI_CODE, ")
                .append(" TMP_DEP_CODE ")
                .append(" ) tmpbmn ")
                .append(" ON 	cflsum.KAI_CODE = tmpbmn.KAI_CODE ")
                .append(" LEFT OUTER JOIN ").append(tempTableName).append(" tmp ")
                .append(" ON 	cflsum.KAI_CODE = tmp.KAI_CODE ")
                .append(" AND 	cflsum.CFL_CODE = tmp.TMP_CFL_CODE ")
                .append(" AND 	tmpbmn.KAI_CODE = tmp.KAI_CODE ")
                .append(" AND 	tmpbmn.DEP_CODE = tmp.TMP_DEP_CODE ")
                .append(" INNER JOIN CFL_MST cfl ")
                .append(" ON 	cflsum.KAI_CODE = cfl.KAI_CODE ")
                .append(" AND 	cflsum.CFL_CODE = CFL.CFL_CODE ")
                .append(" LEFT OUTER JOIN BMN_MST bmn ")
                .append(" ON 	tmpbmn.KAI_CODE = bmn.KAI_CODE ")
                .append(" AND 	tmpbmn.DEP_CODE = bmn.DEP_CODE ")
                .append(" WHERE cflsum.KAI_CODE = ").append(SQLUtil.getParam(condition.getCompany().getCode()))
                .append(" AND 	cflsum.CFL_HYJ_KBN = 1 ") // CFL_HYJ_KBN:1 = 集計単位で表示
                .append(" GROUP BY ")
                .append(" tmpbmn.DEP_CODE, ")
                .append(" bmn.DEP_NAME, ")
                .append(" cfl.CFL_CODE, ")
                .append(" cfl.CFL_NAME, ")
                .append(" cfl.SUM_KBN, ")
                .append(" cflsum.CFL_ODR ")
                .append(" ORDER BY ")
                .append(" tmpbmn.DEP_CODE, ")
                .append(" cflsum.CFL_ODR")
                .toString();

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            // Every summary row with CFL_HYJ_KBN 1 for the company is paired with every department
            // that has rows in the work table, because tmpbmn joins on the company code alone. The
            // left join with NVL makes a code without work rows still show, with zeros. KAGEN is
            // KASAN_KIN minus GENSAN_KIN and BALANCE is PRE_BALANCE plus KAGEN. For example, 1000
            // before, 300 added and 100 taken off gives KAGEN 200 and BALANCE 1200. Ordering by
            // department, then CFL_ODR, is what mappingCashFlowBook needs to group rows under
            // headers.
            ResultSet rs = DBUtil.select(statement, sql);

            // DBデータマッピング
            book = mappingCashFlowBook(condition, rs);

            // The result set and statement are closed before the work table is cleared with flush.
            DBUtil.close(rs);
            DBUtil.close(statement);

            // ワーク削除
            DBUtil.flush(conn, tempTableName);

        } catch (Exception e) {
            // Errors from the SELECT, the mapping or the clear-down are wrapped in TException;
            // errors from setCashFlow come out of that call as TException already.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }

        // A query without rows gives an empty book, not null.
        return book;
    }

    /**
     * @param condition
     * @param rs
     * @return キャッシュ・フロー分析データ
     * @throws Exception
     */
    protected CashFlowLedgerBook mappingCashFlowBook(CashFlowGetterCondition condition, ResultSet rs) throws Exception {

        // Turns the sorted result set into a ledger book, adding a new header each time the
        // department code changes and one detail for every row. It relies on the query's ORDER BY
        // DEP_CODE; rows of one department that were not adjacent would each open another header
        // for it.
        CashFlowLedgerBook book = new CashFlowLedgerBook();
        book.setMaxRowCount(condition.getPageRowNo());

        // depCode starts as null, and equals(null) is false for any string, so the first row
        // always opens a header.
        String depCode = null;

		while (rs.next()) {

			// The current row's DEP_CODE is passed through Util.avoidNull before it is compared,
			// and the same is done when it is stored below, so both sides of the test are treated
			// alike.
			if (!Util.avoidNull(rs.getString("DEP_CODE")).equals(depCode)) {

                // ヘッダが変わる場合
				CashFlowLedgerHeader header = getHeader(rs);
                book.addHeader(header);
            }

            // Each detail is added after any header its row opened, so a department's rows follow
            // its header.
            book.addDetail(getDetail(rs, condition));
            depCode = Util.avoidNull(rs.getString("DEP_CODE"));
        }

        return book;
    }

    /**
     * ヘッダ情報を取得
     *
     * @param rs
     * @return 部門ヘッダ情報
     * @throws Exception
     */
    protected CashFlowLedgerHeader getHeader(ResultSet rs) throws Exception {

        // Builds a header holding a Department made from the row's code and name. DEP_NAME comes
        // from a left join, so it is null when the department master has no matching row.
        CashFlowLedgerHeader header = new CashFlowLedgerHeader();
        Department department = new Department();
        department.setCode(rs.getString("DEP_CODE"));
        department.setName(rs.getString("DEP_NAME"));
        header.setDepartment(department);

        return header;
    }

    /**
     * 詳細行を取得
     *
     * @param rs
     * @param condition
     * @return キャッシュ・フロー詳細
     * @throws Exception
     */
    protected CashFlowLedgerDetail getDetail(ResultSet rs, CashFlowGetterCondition condition) throws Exception {

        // Maps one result row to a ledger detail, using the column aliases of the getCashFlow
        // query, so renaming an alias there breaks this method. SUM_KBN is turned into a sum type
        // by CashFlowItem.SumType.getSumType.
        CashFlowLedgerDetail detail = new CashFlowLedgerDetail();
        Department dep = new Department();
        dep.setCode(rs.getString("DEP_CODE"));
        dep.setName(rs.getString("DEP_NAME"));
        detail.setDepartment(dep);
        detail.setCode(rs.getString("CFL_CODE"));
        detail.setName(rs.getString("CFL_NAME"));
        detail.setItemSumType(CashFlowItem.SumType.getSumType(rs.getInt("SUM_KBN")));
        detail.setPreBalance(rs.getBigDecimal("PRE_BALANCE"));
        detail.setIncrease(rs.getBigDecimal("KASAN_KIN"));
        detail.setDecrease(rs.getBigDecimal("GENSAN_KIN"));
        detail.setIncAndDec(rs.getBigDecimal("KAGEN"));
        detail.setBalance(rs.getBigDecimal("BALANCE"));
        // The currency is looked up for each row from the company's account config, and it is the
        // same for every row of one call.
        detail.setCurrency(condition.getCompany().getAccountConfig().getCurrency(condition.getCurrencyType()));

        return detail;
    }

    /**
     * Lists the registered journal lines (SWK_UPD_KBN 4) for one item within the condition's date
     * range, optionally narrowed to a sub-item and detail item. The account book and currency type
     * can narrow it further. Each line becomes an OccurDetail holding its debit/credit amount, its
     * amount split into increase and decrease, and its reason code.
     */
    @Override
    public List<OccurDetail> getOccur(CashFlowGetterCondition condition) throws TException {

        Connection conn = DBUtil.getConnection();

        try {
            // SQLCreator pairs each ? with the value passed next to it, so company, dates and item
            // codes are given as parameters rather than joined into the text.
            SQLCreator sql = new SQLCreator();

            sql.add(" SELECT");
            sql.add("   swk.SWK_DEN_DATE, ");
            sql.add("   swk.SWK_GYO_TEK,");
            sql.add("   zgn.ZGN_CODE,");
            sql.add("   zgn.ZGN_JIYU,");
            sql.add("   CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE 0 END  DEBIT,");
            sql.add("   CASE WHEN swk.SWK_DC_KBN = 1 THEN swk.SWK_KIN ELSE 0 END  CREDIT,");

            sql.add("	CASE ");
            sql.add("		 	WHEN ");
            // The signed amount is SWK_KIN when the line's side equals the item's DC_KBN, and
            // -SWK_KIN otherwise. With CFL_KBN 0, a signed 100 goes to DR_KIN as 100, and a signed
            // -100 goes to CR_KIN as 100 through the second CASE. CFL_KBN 1 swaps the columns.
            // When no CFL_MST row matches, CFL_KBN is null and both columns are 0.
            sql.add("				(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) >= 0 ");
            sql.add("				AND	cfl.CFL_KBN = 0 ");
            sql.add("			THEN (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
            sql.add("		 	WHEN ");
            sql.add("		 		 	(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) < 0 ");
            sql.add("		 		 	AND	cfl.CFL_KBN = 1 ");
            sql.add("		 	THEN -(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
            sql.add("			ELSE 0 ");
            sql.add("	END DR_KIN, ");

            sql.add("	CASE ");
            sql.add("	 	WHEN ");
            sql.add("			(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) >= 0 ");
            sql.add("			AND	cfl.CFL_KBN = 1 ");
            sql.add("		THEN (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
            sql.add("			WHEN ");
            sql.add("				(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) < 0 ");
            sql.add("				AND	cfl.CFL_KBN = 0 ");
            sql.add("			THEN -(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ");
            sql.add("			ELSE 0 ");
            sql.add("	END CR_KIN,");

            sql.add("   swk.SWK_DEN_NO,");
            sql.add("   swk.SWK_GYO_NO");
            sql.add(" FROM SWK_DTL swk");
            // Both master joins are outer joins, so lines without a reason or cash flow setting
            // stay in the list, with null reason fields and zero DR_KIN and CR_KIN.
            sql.add(" LEFT OUTER JOIN ZGN_MST zgn   ON  swk.KAI_CODE     = zgn.KAI_CODE");
            sql.add("                              AND  swk.SWK_GYO_TEK_CODE = zgn.TEK_CODE");
            sql.add(" LEFT OUTER JOIN CFL_MST cfl   ON  swk.KAI_CODE     = cfl.KAI_CODE");
            sql.add("                              AND  swk.SWK_KMK_CODE     = cfl.KMK_CODE");
            sql.add("                              AND  cfl.GAKU_HYG_KBN = '1'");
            sql.add("                              AND  cfl.SUM_KBN      = '0'");
            sql.add("                              AND  cfl.CASH_CNT_KBN = '0'");
            sql.add("                              AND  zgn.ZGN_CODE     = cfl.ZGN_CODE");
            sql.add(" INNER JOIN KMK_MST kmk        ON  swk.KAI_CODE     = kmk.KAI_CODE");
            sql.add("                              AND  swk.SWK_KMK_CODE = kmk.KMK_CODE");

            sql.add(" WHERE swk.KAI_CODE = ?", condition.getCompany().getCode());
            sql.add(" AND  	swk.SWK_UPD_KBN = 4 ");
            sql.add(" AND  	swk.SWK_DEN_DATE >= ?", condition.getDateFrom());
            sql.add(" AND  	swk.SWK_DEN_DATE <= ?", condition.getDateTo());
            // Calls getItem().getCode() without a null check, so the condition must carry an item.
            sql.add(" AND	swk.SWK_KMK_CODE = ?", condition.getItem().getCode());

            // The detail item filter is nested and applies only when a sub-item code is set; a
            // detail code alone adds no filter.
            if (!Util.isNullOrEmpty(condition.getItem().getSubItemCode())) {
                sql.add(" AND	swk.SWK_HKM_CODE = ?", condition.getItem().getSubItemCode());

                if (!Util.isNullOrEmpty(condition.getItem().getDetailItemCode())) {
                    sql.add(" AND	swk.SWK_UKM_CODE = ?", condition.getItem().getDetailItemCode());
                }
            }

            // Only OWN and IFRS narrow the adjustment type; any other account book keeps all
            // adjustment types.
            if (AccountBook.OWN == condition.getAccountBook()) {
                sql.add(" AND	swk.SWK_ADJ_KBN IN (0, 1) ");
            } else if (AccountBook.IFRS == condition.getAccountBook()) {
                sql.add(" AND 	swk.SWK_ADJ_KBN IN (0, 2) ");
            }
            // Only KEY and FUNCTIONAL pick a book number; any other currency type keeps both
            // books' lines.
            if (CurrencyType.KEY == condition.getCurrencyType()) {
                sql.add(" AND	swk.SWK_BOOK_NO = 1 ");
            } else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {
                sql.add(" AND 	swk.SWK_BOOK_NO = 2 ");
            }
            // Lines are sorted by slip date, then reason code, slip number and line number.
            sql.add(" ORDER BY");
            sql.add("   swk.SWK_DEN_DATE,");
            sql.add("   zgn.ZGN_CODE,");
            sql.add("   swk.SWK_DEN_NO,");
            sql.add("   swk.SWK_GYO_NO");

            // SQL実行
            Statement statement = DBUtil.getStatement(conn);
            ResultSet rs = DBUtil.select(statement, sql);

            // Without matching lines this list stays empty and is returned as is, not as null.
            List<OccurDetail> list = new ArrayList<OccurDetail>();

			while (rs.next()) {

                OccurDetail detail = new OccurDetail();

                detail.setSlipDate(rs.getDate("SWK_DEN_DATE"));
                detail.setSlipNo(rs.getString("SWK_DEN_NO"));
                // getInt gives 0 for a null line number.
                detail.setRowNo(rs.getInt("SWK_GYO_NO"));
                detail.setRemark(rs.getString("SWK_GYO_TEK"));
                detail.setDebit(rs.getBigDecimal("DEBIT"));
                detail.setCredit(rs.getBigDecimal("CREDIT"));
                detail.setIncrease(rs.getBigDecimal("DR_KIN"));
                detail.setDecrease(rs.getBigDecimal("CR_KIN"));
                detail.setZgnCode(rs.getString("ZGN_CODE"));
                detail.setZgnJiyu(rs.getString("ZGN_JIYU"));

                list.add(detail);
            }

            DBUtil.close(rs);
            DBUtil.close(statement);

            return list;

        } catch (Exception e) {
            // Any SQL or mapping error is rethrown as TException after finally closes the
            // connection.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * 詳細行を取得
     *
     * @param rs
     * @param condition
     * @return 発生額詳細
     * @throws Exception
     */
    protected List<CashFlowLedgerDetail> getOccurDetail(ResultSet rs, CashFlowGetterCondition condition)
        throws Exception {

        // Maps each row's DEP_CODE, KMK_CODE and OCCUR into a detail with only the department
        // code, item code and increase/decrease set. The currency is the key currency when the
        // currency type equals KEY, and the functional currency for any other type. equals is
        // called on getCurrencyType(), so that value must not be null.
        List<CashFlowLedgerDetail> list = new ArrayList<CashFlowLedgerDetail>();

        while (rs.next()) {

            CashFlowLedgerDetail detail = new CashFlowLedgerDetail();
            Department dep = new Department();
            dep.setCode(rs.getString("DEP_CODE"));
            detail.setDepartment(dep);
            detail.setCode(rs.getString("KMK_CODE"));
            detail.setIncAndDec(rs.getBigDecimal("OCCUR"));

            if (condition.getCurrencyType().equals(CurrencyType.KEY)) {
                detail.setCurrency(condition.getCompany().getAccountConfig().getKeyCurrency());
            } else {
                detail.setCurrency(condition.getCompany().getAccountConfig().getFunctionalCurrency());
            }

            list.add(detail);
        }

        return list;
    }

    /**
     * Fills the named work table for one company and one period in a fixed order of steps that
     * build on each other. It first empties the table and then inserts period-start amounts and
     * increases/decreases for general items from KRZ_ZAN. Journal totals follow for the items
     * marked GAKU_HYG_KBN 1, then cash balances, then item-summary rows. Two roll-up loops add
     * summary levels, with a delete and an update between them. All rows are keyed by company,
     * department level code, cash flow code and sum code.
     */
    @Override
    public void setCashFlow(CashFlowGetterCondition condition, String tempTableName) throws TException {

        Connection conn = DBUtil.getConnection();

        try {

            TContainer container = TContainerFactory.getContainer();

            // 期間から必要なデータを取得
            CloseManager cm = (CloseManager) container.getComponent(CloseManager.class);
            // initialDate is the start of the fiscal period that contains dateFrom; the journal
            // step for opening amounts reads from this date up to preDate.
            Date initialDate = cm.getDateBeginningOfPeriod(condition.getDateFrom(), condition.getCompany());
            Date dateFrom = condition.getDateFrom();
            // Every KRZ_ZAN read below filters on this fiscal year of dateFrom, so a dateTo in a
            // later fiscal year still reads month columns from this year's row.
            int nendo = cm.getFiscalYear(condition.getDateFrom(), condition.getCompany());
            Date dateTo = condition.getDateTo();
            int tukidoTo = cm.getFiscalMonth(condition.getDateTo(), condition.getCompany());
            // preDate is the day before dateFrom. When dateFrom is the first day of the fiscal
            // year, preDate falls in the previous year's last month and preTukido is 12.
            Date preDate = DateUtil.addDay(condition.getDateFrom(), -1);
            int preTukido = cm.getFiscalMonth(preDate, condition.getCompany());

            // The company code is turned into a SQL literal once and joined directly into every
            // statement below.
            String kaiCode = SQLUtil.getParam(condition.getCompany().getCode());
            // The department output level selects the level column of DPK_MST; for example, level
            // 2 makes every SELECT and GROUP BY use dpk.DPK_LVL_2 as the department code.
            String dpkLvl = Integer.toString(condition.getDepartmentOutputCondition().getLevel());
            String sql;

            // 初期処理
            sql = new StringBuilder(100)
                .append(" TRUNCATE TABLE ")
                .append(tempTableName)
                .toString();
            // TRUNCATE clears the table first, so rows from an earlier run never mix with this
            // run's totals.
            DBUtil.execute(conn, sql);

            // For MySQL an extra DELETE runs after the TRUNCATE.
            if (DBUtil.isUseMySQL) {
                sql = new StringBuilder(100)
                    .append(" DELETE FROM ")
                    .append(tempTableName)
                    .toString();
                DBUtil.execute(conn, sql);
            }

            // Two filter fragments are built in step because the balance table and the journal
            // table use different aliases and column names. OWN adds adjustment types 0 and 1,
            // IFRS adds 0 and 2, KEY adds book 1 and FUNCTIONAL adds book 2. Any other value
            // leaves a fragment empty, so no filter is added.
            String strSQLZanComWhere = "";
            String strSQLSwkComWhere = "";
            if (AccountBook.OWN == condition.getAccountBook()) {

                strSQLZanComWhere += " AND	zan.KRZ_ADJ_KBN IN (0, 1) \n";
                strSQLSwkComWhere += " AND	swk.SWK_ADJ_KBN IN (0, 1) \n";

            } else if (AccountBook.IFRS == condition.getAccountBook()) {

                strSQLZanComWhere += " AND 	zan.KRZ_ADJ_KBN IN (0, 2) \n";
                strSQLSwkComWhere += " AND 	swk.SWK_ADJ_KBN IN (0, 2) \n";

            }
            if (CurrencyType.KEY == condition.getCurrencyType()) {

                strSQLZanComWhere += " AND	zan.KRZ_BOOK_NO = 1 \n";
                strSQLSwkComWhere += " AND	swk.SWK_BOOK_NO = 1 \n";

            } else if (CurrencyType.FUNCTIONAL == condition.getCurrencyType()) {

                strSQLZanComWhere += " AND	zan.KRZ_BOOK_NO = 2 \n";
                strSQLSwkComWhere += " AND 	swk.SWK_BOOK_NO = 2 \n";

            }

            /********************************************************************/
            // 当期列名(MONTH値)
            String krzToColumnName = new StringBuilder("zan.KRZ_ZAN_").append(String.valueOf(tukidoTo)).toString();
            // 前期末列名(MONTH値)
            String krzFromColumnName = new StringBuilder("zan.KRZ_ZAN_").append(String.valueOf(preTukido)).toString();

            // The month columns are chosen by fiscal month number; with tukidoTo 6 and preTukido 3
            // they are zan.KRZ_ZAN_6 and zan.KRZ_ZAN_3. When preTukido is 12 the start column
            // becomes KRZ_STR_SUM, so the change is measured from the opening balance of the
            // current year.
            if (preTukido == 12) {
                krzFromColumnName = "zan.KRZ_STR_SUM";
            }

            /********************************************************************/
            // ワークテーブルにキャッシュ・フローの残高を一括登録
            sql = new StringBuilder(getSqlInsert(tempTableName))
                .append(" SELECT ")
                .append(" zan.KAI_CODE, ")
                .append(" dpk.DPK_LVL_").append(dpkLvl).append(", ")
                .append(" cfl.CFL_CODE, ")
                .append(" sum.CFL_SUM_CODE, ")
                .toString();

            // The opening amount is the start column minus KRZ_STR_SUM, negated when CFL_KBN is
            // not 0. When preTukido is 12 both would be KRZ_STR_SUM and the value is simply 0.
            if (preTukido == 12) {
                sql += " 0, ";
            } else {
                sql += " CASE "
                    + " WHEN cfl.CFL_KBN = 0 THEN "
                    + krzFromColumnName
                    + " - zan.KRZ_STR_SUM ";

                sql += " ELSE -(" + krzFromColumnName + " - zan.KRZ_STR_SUM) ";
                sql += " END, ";
            }

            // 加算金額・減算金額（マイナスは反対側へ振替）
            sql += " CASE "
                + " WHEN 	(" + krzToColumnName + " - " + krzFromColumnName + ") >= 0 "
                + " AND	cfl.CFL_KBN = 0 "
                + " THEN (" + krzToColumnName + " - " + krzFromColumnName + ") "
                + " WHEN "
                + " (" + krzToColumnName + " - " + krzFromColumnName + ") < 0 "
                + " AND	cfl.CFL_KBN = 1 "
                + " THEN -(" + krzToColumnName + " - " + krzFromColumnName + ") "
                + " ELSE 0 "
                + " END, ";

            // This is the mirror of the previous CASE. A positive change with CFL_KBN 1, or a
            // negative change with CFL_KBN 0, lands here as a positive amount, so exactly one of
            // the two columns is nonzero.
            sql += " CASE "
                + " WHEN 	(" + krzToColumnName + " - " + krzFromColumnName + ") >= 0 "
                + " AND	cfl.CFL_KBN = 1 "
                + " THEN (" + krzToColumnName + " - " + krzFromColumnName + ") "
                + " WHEN "
                + " (" + krzToColumnName + " - " + krzFromColumnName + ") < 0 "
                + " AND	cfl.CFL_KBN = 0 "
                + " THEN -(" + krzToColumnName + " - " + krzFromColumnName + ") "
                + " ELSE 0 "
                + " END ";

            // Only detail items (SUM_KBN 0) that are not journal-based (GAKU_HYG_KBN 0), not cash
            // (CASH_CNT_KBN 0) and not tax items (ZEI_CNT_KBN 0) are read from balances here. Each
            // of them also needs a summary master row and a department level row.
            sql += " FROM " +
                " KRZ_ZAN zan " +
                " INNER JOIN CFL_MST cfl " +
                " ON	zan.KAI_CODE = cfl.KAI_CODE " +
                " AND 	zan.KRZ_KMK_CODE = cfl.KMK_CODE " +
                " AND 	cfl.SUM_KBN = 0 " + // SUM_KBN:0=明細科目
                " AND 	cfl.GAKU_HYG_KBN = 0 " +
                " AND 	cfl.CASH_CNT_KBN = 0 " + // CASH_CNT_KBN:0=一般科目
                " AND	cfl.ZEI_CNT_KBN = 0 " + // ZEI_CNT_KBN:0=通常科目

                " INNER JOIN CFL_SUM_MST sum " +
                " ON 	cfl.KAI_CODE = sum.KAI_CODE " +
                " AND 	cfl.CFL_CODE = sum.CFL_CODE " +

                " INNER JOIN DPK_MST dpk " +
                " ON 	zan.KAI_CODE = dpk.KAI_CODE " +
                " AND 	zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE " +
                TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition()) + // 部門出力マスタでのレベル絞込条件

                " WHERE zan.KAI_CODE = " + kaiCode +
                " AND	zan.KRZ_NENDO = " + String.valueOf(nendo); // 画面の期間FROMの年度

            // 会計・調整・外貨区分の指定があれば追加
            sql += strSQLZanComWhere;

            // This step inserts one row per balance row and does not aggregate, so several
            // departments under one level code give several rows, which the later SUMs combine.
            DBUtil.execute(conn, sql);

            // Items marked GAKU_HYG_KBN 1 take their opening amount from registered journals from
            // initialDate through preDate, matched to the item's reason code through the line
            // remark code. Each line is signed by DC_KBN and by CFL_KBN, and the added and
            // subtracted amounts stay 0. When dateFrom is the first day of the period, preDate is
            // before initialDate and no rows are inserted.
            sql = new StringBuilder(getSqlInsert(tempTableName))
                .append(" SELECT ")
                .append(" swk.KAI_CODE, ")
                .append(" dpk.DPK_LVL_").append(dpkLvl).append(", ")
                .append(" cfl.CFL_CODE, ")
                .append(" sum.CFL_SUM_CODE, ")
                .append(" SUM(CASE ")
                .append(" WHEN cfl.CFL_KBN = 0 THEN ")
                .append(" (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ")
                .append(" ELSE ")
                .append(" -(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) ")
                .append(" END), ")
                .append(" 0, ")
                .append(" 0 ")

                .append(" FROM ")
                .append(" SWK_DTL swk ")
                .append(" INNER JOIN ZGN_MST zgn ")
                .append(" ON	swk.KAI_CODE = zgn.KAI_CODE ")
                .append(" AND  	swk.SWK_GYO_TEK_CODE = zgn.TEK_CODE ")
                .append(" INNER JOIN CFL_MST cfl ")
                .append(" ON  	swk.KAI_CODE = cfl.KAI_CODE ")
                .append(" AND  	swk.SWK_KMK_CODE = cfl.KMK_CODE ")
                .append(" AND  	cfl.KAI_CODE = zgn.KAI_CODE ")
                .append(" AND  	cfl.ZGN_CODE = zgn.ZGN_CODE ")
                .append(" AND  	cfl.GAKU_HYG_KBN = 1 ")
                .append(" AND  	cfl.SUM_KBN = 0 ") // SUM_KBN:0=明細科目
                .append(" AND  	cfl.CASH_CNT_KBN = 0 ") // CASH_CNT_KBN:0=一般科目
                .append(" INNER JOIN CFL_SUM_MST sum ")
                .append(" ON  	cfl.KAI_CODE = sum.KAI_CODE ")
                .append(" AND  	cfl.CFL_CODE = sum.CFL_CODE ")
                .append(" INNER JOIN KMK_MST kmk ")
                .append(" ON	swk.KAI_CODE = kmk.KAI_CODE ")
                .append(" AND	swk.SWK_KMK_CODE = kmk.KMK_CODE ")

                .append(" INNER JOIN DPK_MST dpk ")
                .append(" ON  	swk.KAI_CODE = dpk.KAI_CODE ")
                .append(" AND 	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ")
                .append(TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition())) // 部門出力マスタでのレベル絞込条件

                .append(" WHERE swk.KAI_CODE = ").append(kaiCode)
                .append(" AND 	swk.SWK_UPD_KBN = 4 ") // SWK_UPD_KBN:4=登録済データ
                .append(" AND  	swk.SWK_DEN_DATE >= ").append(SQLUtil.getYYYYMMDDParam(initialDate))
                .append(" AND  	swk.SWK_DEN_DATE <= ").append(SQLUtil.getYYYYMMDDParam(preDate)) // 画面表示の"期間（自）"の前日
                .toString();

            // 会計・調整・外貨区分の指定があれば追加
            sql += strSQLSwkComWhere;

            // Grouping by company, level code, cash flow code and sum code gives one opening row
            // per department level and code.
            sql += " GROUP BY " +
                " swk.KAI_CODE, " +
                " dpk.DPK_LVL_" + dpkLvl + ", " +
                " cfl.CFL_CODE, " +
                " sum.CFL_SUM_CODE ";

            DBUtil.execute(conn, sql);

            // For the same journal-based items, lines from dateFrom through dateTo are split into
            // added and subtracted amounts line by line, before summing. With CFL_KBN 0, lines
            // signed +500 and -200 give an added 500 and a subtracted 200, not a net 300.
            sql = new StringBuilder(getSqlInsert(tempTableName))
                .append(" SELECT ")
                .append("  swk.KAI_CODE, ")
                .append(" dpk.DPK_LVL_").append(dpkLvl).append(", ")
                .append("  cfl.CFL_CODE, ")
                .append("  sum.CFL_SUM_CODE, ")
                .append(" 0, ")
                .toString();

            // 加算金額・減算金額（マイナスは反対側へ振替）
            sql += " SUM(CASE " +
                " WHEN " +
                " (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) >= 0 " +
                " AND	cfl.CFL_KBN = 0 " +
                " THEN (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) " +
                " WHEN " +
                " (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) < 0 " +
                " AND	cfl.CFL_KBN = 1 " +
                " THEN -(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) " +
                " ELSE 0 " +
                " END), ";

            // This is the mirror CASE for the subtracted amount, summed per line in the same way
            // as the added amount above.
            sql += " SUM(CASE " +
                " WHEN " +
                " (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) >= 0 " +
                " AND	cfl.CFL_KBN = 1 " +
                " THEN (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) " +
                " WHEN " +
                " (CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) < 0 " +
                " AND	cfl.CFL_KBN = 0 " +
                " THEN -(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) " +
                " ELSE 0 " +
                " END) ";

            // The joins and item filters match the opening-amount journal step, so the same items
            // get both an opening row and a period row.
            sql += " FROM " +
                " SWK_DTL swk " +
                " INNER JOIN ZGN_MST zgn " +
                " ON	swk.KAI_CODE = zgn.KAI_CODE " +
                " AND  	swk.SWK_GYO_TEK_CODE = zgn.TEK_CODE " +
                " INNER JOIN CFL_MST cfl " +
                " ON  	swk.KAI_CODE = cfl.KAI_CODE " +
                " AND  	swk.SWK_KMK_CODE = cfl.KMK_CODE " +
                " AND  	cfl.KAI_CODE = zgn.KAI_CODE " +
                " AND  	cfl.ZGN_CODE = zgn.ZGN_CODE " +
                " AND  	cfl.GAKU_HYG_KBN = 1 " +
                " AND  	cfl.SUM_KBN = 0 " + // SUM_KBN=0:明細科目
                " AND  	cfl.CASH_CNT_KBN = 0 " + // CASH_CNT_KBN=0:一般科目

                " INNER JOIN CFL_SUM_MST sum " +
                " ON  	cfl.KAI_CODE = sum.KAI_CODE " +
                " AND  	cfl.CFL_CODE = sum.CFL_CODE " +

                " INNER JOIN KMK_MST kmk " +
                " ON	swk.KAI_CODE = kmk.KAI_CODE " +
                " AND	swk.SWK_KMK_CODE = kmk.KMK_CODE " +

                " INNER JOIN DPK_MST dpk " +
                " ON  	swk.KAI_CODE = dpk.KAI_CODE " +
                " AND  	swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE " +
                TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition()) + // 部門出力マスタでのレベル絞込条件

                " WHERE swk.KAI_CODE = " + kaiCode +
                " AND  	swk.SWK_UPD_KBN = 4 " + // SWK_UPD_KBN=4:登録済み仕訳
                " AND  	swk.SWK_DEN_DATE >= " + SQLUtil.getYYYYMMDDParam(dateFrom) + // 画面の期間指定FROM以降
                " AND  	swk.SWK_DEN_DATE <=  " + SQLUtil.getYYYYMMDDParam(dateTo);// 画面の期間指定TO以前

            // 会計・調整・外貨区分の指定があれば追加
            sql += strSQLSwkComWhere;

            sql += " GROUP BY " +
                " swk.KAI_CODE, " +
                " dpk.DPK_LVL_" + dpkLvl +
                ", cfl.CFL_CODE, " +
                " sum.CFL_SUM_CODE ";

            // At this point the journal-based items have two rows per key, one with only an
            // opening amount and one with only added and subtracted amounts.
            DBUtil.execute(conn, sql);

            // Cash items (CASH_CNT_KBN 1) contribute only their opening balance KRZ_STR_SUM,
            // summed per department level, with zero added and subtracted amounts.
            sql = new StringBuilder(getSqlInsert(tempTableName))
                // 現預金残を取得
                .append(" SELECT ")
                .append(" zan.KAI_CODE, ")
                .append(" dpk.DPK_LVL_").append(dpkLvl).append(",")
                .append(" cfl.CFL_CODE, ")
                .append(" sum.CFL_SUM_CODE, ")
                .append(" SUM(zan.KRZ_STR_SUM), ")
                .append(" 0,")
                .append(" 0 ")
                .append(" FROM ")
                .append(" KRZ_ZAN zan ")
                .append(" INNER JOIN CFL_MST cfl ")
                .append(" ON	zan.KAI_CODE = cfl.KAI_CODE ")
                .append(" AND  	zan.KRZ_KMK_CODE = cfl.KMK_CODE ")
                .append(" AND  	cfl.SUM_KBN = 0 ") // SUM_KBN=0:明細科目
                .append(" AND  	cfl.GAKU_HYG_KBN = 0 ")
                .append(" AND  	cfl.CASH_CNT_KBN = 1 ") // CASH_CNT_KBN=1:現預金科目

                .append(" INNER JOIN CFL_SUM_MST sum ")
                .append(" ON  	cfl.KAI_CODE = sum.KAI_CODE ")
                .append(" AND  	cfl.CFL_CODE = sum.CFL_CODE ")

                .append(" INNER JOIN DPK_MST dpk ")
                .append(" ON  	zan.KAI_CODE = dpk.KAI_CODE ")
                .append(" AND  	zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ")
                .append(TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition())) // 部門出力マスタでのレベル絞込条件

                .append(" WHERE	zan.KAI_CODE = ").append(kaiCode)
                .append(" AND  	zan.KRZ_NENDO  = " + String.valueOf(nendo))

                .append(strSQLZanComWhere) // 会計・調整・外貨区分の指定があれば追加

                .append(" GROUP BY ")
                .append(" zan.KAI_CODE, ")
                .append(" dpk.DPK_LVL_").append(dpkLvl).append(", ")
                .append(" cfl.CFL_CODE, ")
                .append(" sum.CFL_SUM_CODE ")
                .toString();

            DBUtil.execute(conn, sql);

            // 科目残高から計科目の前期残高・当期増減を登録
            sql = new StringBuilder(100)
                .append(" INSERT INTO ")
                .append(tempTableName)

                .append(" ( ")
                .append(" KAI_CODE, ")
                .append(" TMP_DEP_CODE, ")
                .append(" TMP_CFL_CODE, ")
                .append(" TMP_CFL_SUM_CODE, ")
                .append(" TMP_ZEN_ZAN, ")
                .append(" TMP_KASAN_KIN, ")
                .append(" TMP_GENSAN_KIN, ")
                .append(" ROW_TYPE ")
                .append(" ) ")

                .append(" SELECT ")
                .append(" zan.KAI_CODE, ")
                .append(" dpk.DPK_LVL_").append(dpkLvl).append(", ")
                .append(" kmk.KMK_CODE, ")
                .append(" sum.SUM_CODE, ")
                .toString();

            // Item-summary rows are written with ROW_TYPE 0, with the item code in TMP_CFL_CODE
            // and its summary code in TMP_CFL_SUM_CODE. Amounts are multiplied by (2 * DC_KBN -
            // 1), so DC_KBN 0 gives -1 and DC_KBN 1 gives +1. With KRZ_ZAN_3 800, KRZ_STR_SUM 500
            // and KRZ_ZAN_6 1000 under DC_KBN 0, the opening amount is -300 and the added amount
            // is -200. When preTukido is 12 the opening amount is 0 and the added amount is the
            // to-month minus KRZ_STR_SUM.
            if (preTukido == 12) { // 前日が前期の最終月度の場合
                sql += " 0, \n";
                sql += " SUM((CASE WHEN zan.KRZ_ZAN_" + String.valueOf(tukidoTo) + " IS NULL THEN 0 " + "\n";
                sql += "           ELSE zan.KRZ_ZAN_" + String.valueOf(tukidoTo) + " END            " + "\n";
                sql += "      - CASE WHEN zan.KRZ_STR_SUM IS NULL THEN 0 ELSE zan.KRZ_STR_SUM END)     \n";
                sql += "      * (2 * kmk.DC_KBN - 1)),                                                 \n";
            } else {
                sql += " SUM((CASE WHEN zan.KRZ_ZAN_" + String.valueOf(preTukido) + " IS NULL THEN 0 " + "\n";
                sql += "           ELSE zan.KRZ_ZAN_" + String.valueOf(preTukido) + " END            " + "\n";
                sql += "      - CASE WHEN zan.KRZ_STR_SUM IS NULL THEN 0 ELSE zan.KRZ_STR_SUM END)      \n";
                sql += "      * (2 * kmk.DC_KBN - 1)),                                                  \n";
                sql += " SUM((CASE WHEN zan.KRZ_ZAN_" + String.valueOf(tukidoTo) + " IS NULL THEN 0  " + "\n";
                sql += "          ELSE zan.KRZ_ZAN_" + String.valueOf(tukidoTo) + " END              " + "\n";
                sql += "     - CASE WHEN zan.KRZ_ZAN_" + String.valueOf(preTukido) + " IS NULL THEN 0" + "\n";
                sql += "       ELSE zan.KRZ_ZAN_" + String.valueOf(preTukido) + " END)               " + "\n";
                sql += "     * (2 * kmk.DC_KBN - 1)), \n";
            }
            // The subtracted amount is always 0 here; a negative added amount is moved to the
            // subtracted side only when the roll-up loop below sums it.
            sql += " 0, \n"; // 減算金額
            sql += " 0 \n"; // ROW_TYPE

            sql += " FROM \n";
            sql += "   KRZ_ZAN zan, \n";
            sql += "   KMK_MST kmk, \n";
            sql += "   KMK_SUM_MST sum, \n";
            // BMN_MST is joined on the level code, so a level code missing from the department
            // master drops its balances from this step.
            sql += "   BMN_MST bmn, \n";
            sql += "   DPK_MST dpk \n";

            sql += " WHERE  kmk.KMK_CODE     = sum.KMK_CODE \n";
            sql += "   AND  kmk.KAI_CODE     = sum.KAI_CODE \n";
            sql += "   AND  zan.KRZ_KMK_CODE = kmk.KMK_CODE \n";
            sql += "   AND  zan.KAI_CODE     = kmk.KAI_CODE \n";
            sql += "   AND  dpk.DPK_LVL_" + dpkLvl + " =  bmn.DEP_CODE " + "\n";
            sql += "   AND  dpk.KAI_CODE     = bmn.KAI_CODE \n";
            sql += "   AND  zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE \n";
            sql += "   AND  zan.KAI_CODE = dpk.KAI_CODE \n";
            // Only summary organization '00', items with KMK_SHU other than 0, and detail items
            // are summed here.
            sql += "   AND  sum.KMT_CODE = '00'  \n";
            sql += "   AND  kmk.KMK_SHU <> 0  \n";
            sql += "   AND  kmk.SUM_KBN = 0 \n"; // 明細科目
            sql += "   AND  zan.KRZ_NENDO    = " + String.valueOf(nendo) + "\n";
            sql += "   AND  zan.KAI_CODE     = " + kaiCode + "\n";

            sql += strSQLZanComWhere;

            sql += TransSQLUtil.getDepartmentOutputConditionStatement(condition.getDepartmentOutputCondition()) + "\n";

            sql += " GROUP BY  \n";
            sql += "   zan.KAI_CODE, \n";
            sql += "   dpk.DPK_LVL_" + dpkLvl + ",\n";
            sql += "   kmk.KMK_CODE, \n";
            sql += "   sum.SUM_CODE, \n";
            // DC_KBN is grouped on because it is used inside the SUM expressions.
            sql += "   kmk.DC_KBN \n";

            DBUtil.execute(conn, sql);

            // 集計単位(ROW_TYPE)ごとに計科目の行を積み上げる
            int numSyukeiNo = 0;

            // Rolls item sums up one level per pass. Rows at level n that have a summary code are
            // grouped by that code and inserted at level n+1, and the new row's summary code is
            // its parent from KMK_SUM_MST. The loop stops at the first level whose rows have no
            // summary code. Netting is done here: a total added amount of -200 with a total
            // subtracted amount of 0 becomes added 0 and subtracted 200.
            while (true) {

                sql = new StringBuilder(150)
                    .append(" SELECT	COUNT(1) ")
                    .append(" FROM 		").append(tempTableName)
                    .append(" WHERE		ROW_TYPE = ")
                    .append(String.valueOf(numSyukeiNo))
                    .append(" AND 		TMP_CFL_SUM_CODE IS NOT NULL ").toString();

                // The count is checked before inserting, so a level with no rows ends the loop
                // without running an empty INSERT.
                int count = DBUtil.selectOneInt(conn, sql);

                if (count == 0) {
                    break;
                }

                // 集計単位毎の計科目の残高を設定
                sql = "";
                sql += " INSERT INTO " + tempTableName + " ( " + "\n";
                sql += "   KAI_CODE, \n";
                sql += "   TMP_DEP_CODE, \n";
                sql += "   TMP_CFL_CODE, \n";
                sql += "   TMP_CFL_SUM_CODE, \n";
                sql += "   TMP_ZEN_ZAN, \n";
                sql += "   TMP_KASAN_KIN, \n";
                sql += "   TMP_GENSAN_KIN, \n";
                sql += "   ROW_TYPE \n";
                sql += " ) \n";
                sql += " SELECT \n";
                sql += "   cfl.KAI_CODE, \n";
                sql += "   cfl.TMP_DEP_CODE, \n";
                sql += "   cfl.TMP_CFL_SUM_CODE, \n";
                sql += "   sum.SUM_CODE, \n";
                sql += "   SUM(cfl.TMP_ZEN_ZAN), \n";

                // 加算金額
                sql += " CASE WHEN               \n";
                sql += " SUM(cfl.TMP_KASAN_KIN) > 0 THEN \n";
                sql += " SUM(cfl.TMP_KASAN_KIN) \n";
                sql += " WHEN SUM(cfl.TMP_GENSAN_KIN) < 0 THEN \n"; // 減算のマイナスを加算に寄せる
                sql += " SUM(cfl.TMP_GENSAN_KIN) * -1 \n";
                sql += " ELSE 0 END,\n";

                // 減算金額
                sql += " CASE WHEN               \n";
                sql += " SUM(cfl.TMP_GENSAN_KIN) > 0 THEN \n";
                sql += " SUM(cfl.TMP_GENSAN_KIN) \n";
                sql += " WHEN SUM(cfl.TMP_KASAN_KIN) < 0 THEN \n"; // 加算のマイナスを減算に寄せる
                sql += " SUM(cfl.TMP_KASAN_KIN) * -1 \n";
                sql += " ELSE 0 END,\n";

                // The new rows get level n+1, and the next pass reads exactly these rows.
                sql += "   " + String.valueOf(numSyukeiNo + 1) + "\n"; // 集計レベル
                sql += " FROM " + tempTableName + " cfl \n";
                sql += " INNER JOIN KMK_SUM_MST sum ON   cfl.KAI_CODE         = sum.KAI_CODE \n";
                sql += "                            AND  cfl.TMP_CFL_SUM_CODE = sum.KMK_CODE \n";
                sql += "                            AND  sum.KMT_CODE         = '00' \n";
                sql += " WHERE cfl.KAI_CODE = " + kaiCode + "\n";
                sql += "   AND cfl.ROW_TYPE = " + String.valueOf(numSyukeiNo) + "\n"; // 集計レベル
                sql += "   AND cfl.TMP_CFL_SUM_CODE IS NOT NULL \n";
                sql += " GROUP BY \n";
                sql += "   cfl.KAI_CODE, \n";
                sql += "   cfl.TMP_DEP_CODE, \n";
                sql += "   cfl.TMP_CFL_SUM_CODE, \n";
                sql += "   sum.SUM_CODE \n";

				DBUtil.execute(conn, sql);

                // The level counter goes up after each insert, so each pass reads only the rows
                // the previous pass wrote.
                numSyukeiNo += 1;
            }

            // 税区分科目(ZEI_CNT_KBN = 1)に紐付かない集計行を削除する
            sql = "";
            // Removes every row with a non-null ROW_TYPE whose TMP_CFL_CODE is not the item code
            // of a CFL_MST entry with ZEI_CNT_KBN 1, so of the summary rows only tax-linked ones
            // remain. Rows whose ROW_TYPE is null are not touched.
            sql += " DELETE FROM " + tempTableName + " ";
            sql += " WHERE KAI_CODE = " + kaiCode + "\n";
            sql += "   AND ROW_TYPE IS NOT NULL                                        \n";
            sql += "   AND NOT EXISTS (SELECT 1                                        \n";
            sql += "                     FROM CFL_MST                                  \n";
            sql += "                    WHERE " + tempTableName + ".KAI_CODE     = CFL_MST.KAI_CODE " + "\n";
            sql += "                      AND " + tempTableName + ".TMP_CFL_CODE = CFL_MST.KMK_CODE " + "\n";
            sql += "                      AND " + tempTableName + ".TMP_CFL_CODE = CFL_MST.KMK_CODE " + "\n";
            sql += "                      AND CFL_MST.ZEI_CNT_KBN   = 1                \n";
            sql += "                   ) \n";
			DBUtil.execute(conn, sql);

            // 税区分科目の行にキャッシュ・フロー科目と集計科目を設定する
            sql = "";
            // For the remaining tax-linked summary rows, replaces the item code in TMP_CFL_CODE
            // with the matching cash flow code and puts its cash flow summary code in
            // TMP_CFL_SUM_CODE. Both subqueries look up by the row's current item code and run on
            // the pre-update values, so the order of the two assignments does not matter. The
            // outer join makes the summary code null when CFL_SUM_MST has no row.
            sql += " UPDATE " + tempTableName + "                                                                \n";
            sql += " SET TMP_CFL_CODE =                                                             \n";
            sql += "     ( SELECT cfl.CFL_CODE                                                      \n";
            sql += "         FROM CFL_MST cfl                                                       \n";
            sql += "              LEFT OUTER JOIN CFL_SUM_MST sum  ON  cfl.KAI_CODE = sum.KAI_CODE  \n";
            sql += "                                              AND  cfl.CFL_CODE = sum.CFL_CODE  \n";
            sql += "       WHERE " + tempTableName + ".KAI_CODE     = cfl.KAI_CODE                               \n";
            sql += "         AND " + tempTableName + ".TMP_CFL_CODE = cfl.KMK_CODE                               \n";
            sql += "         AND " + tempTableName + ".KAI_CODE     = " + kaiCode + "\n";
            sql += "     ) ,                                                                        \n";
            sql += " TMP_CFL_SUM_CODE =                                                             \n";
            sql += "     ( SELECT sum.CFL_SUM_CODE                                                  \n";
            sql += "         FROM CFL_MST cfl                                                       \n";
            sql += "              LEFT OUTER JOIN CFL_SUM_MST sum  ON  cfl.KAI_CODE = sum.KAI_CODE  \n";
            sql += "                                              AND  cfl.CFL_CODE = sum.CFL_CODE  \n";
            sql += "       WHERE " + tempTableName + ".KAI_CODE     = cfl.KAI_CODE                               \n";
            sql += "         AND " + tempTableName + ".TMP_CFL_CODE = cfl.KMK_CODE                               \n";
            sql += "         AND " + tempTableName + ".KAI_CODE     = " + kaiCode + "\n";
            sql += "     )                                                                          \n";
            sql += " WHERE " + tempTableName + ".KAI_CODE = " + kaiCode + "\n";
            sql += "   AND " + tempTableName + ".ROW_TYPE IS NOT NULL                                            \n";
            sql += "   AND EXISTS ( SELECT 1                                                        \n";
            sql += "                  FROM CFL_MST cfle  \n";
            sql += "                 WHERE " + tempTableName + ".KAI_CODE     = cfle.KAI_CODE                    \n";
            sql += "                   AND " + tempTableName + ".TMP_CFL_CODE = cfle.KMK_CODE                    \n";
            sql += "                   AND CASE WHEN cfle.ZEI_CNT_KBN IS NULL THEN 0                \n";
            sql += "                            ELSE cfle.ZEI_CNT_KBN END = 1                       \n";
            sql += "              )                                                                 \n";
			DBUtil.execute(conn, sql);

            // 集計単位を初期化する
            sql = "";
            // Sets every row of the company to level 0, including the balance and journal rows, so
            // the second roll-up starts from all rows together.
            sql += " UPDATE " + tempTableName + "\n";
            sql += " SET ROW_TYPE = 0 \n";
            sql += " WHERE KAI_CODE = " + kaiCode + "\n";

			DBUtil.execute(conn, sql);

            numSyukeiNo = 0;
            int i = 0;

            // 集計単位ごとに集計資金科目の合計を積み上げる
			while (true) {

				// The second roll-up adds cash flow summary levels. Rows at level n are grouped by
				// their summary code and inserted at level n+1 under that code, with the parent
				// from CFL_SUM_MST as the new summary code. Amounts are summed as they are, with
				// no netting; two level-0 rows under code S with added 100 and 50 give one level-1
				// row S with added 150.
				sql = "";
				sql += " SELECT * \n";
				sql += "   FROM " + tempTableName + "\n";
				sql += " WHERE  KAI_CODE = " + kaiCode + "\n";
				sql += "   AND  ROW_TYPE = " + String.valueOf(numSyukeiNo) + "\n"; // 集計単位
				sql += "   AND  TMP_CFL_SUM_CODE IS NOT NULL\n";

				Statement statement = DBUtil.getStatement(conn);
				ResultSet rs = DBUtil.select(statement, sql);

				// Only the existence of a row matters, so the result set and statement are closed
				// right away on both branches before the INSERT or the break.
				if (!rs.next()) {
					rs.close();
					DBUtil.close(statement);
					break;
				}

				rs.close();
				DBUtil.close(statement);

				// 集計単位毎の集計資金科目に合算値を設定
				sql = "";
				sql += "INSERT INTO " + tempTableName + " ( " + "\n";
				sql += "   KAI_CODE, \n";
				sql += "   TMP_DEP_CODE, \n";
				sql += "   TMP_CFL_CODE, \n";
				sql += "   TMP_CFL_SUM_CODE, \n";
				sql += "   TMP_ZEN_ZAN, \n";
				sql += "   TMP_KASAN_KIN, \n";
				sql += "   TMP_GENSAN_KIN, \n";
				sql += "   ROW_TYPE \n";
				sql += " ) \n";
				sql += " SELECT \n";
				sql += "   tmp.KAI_CODE, \n";
				sql += "   tmp.TMP_DEP_CODE, \n";
				sql += "   tmp.TMP_CFL_SUM_CODE, \n";
				sql += "   sum.CFL_SUM_CODE, \n";
				sql += "   SUM(tmp.TMP_ZEN_ZAN), \n";
				sql += "   SUM(tmp.TMP_KASAN_KIN), \n";
				sql += "   SUM(tmp.TMP_GENSAN_KIN), \n";
				sql += "   " + String.valueOf(numSyukeiNo + 1) + "\n"; // 集計レベル
				sql += " FROM " + tempTableName + " tmp \n";
				// This is an inner join, so a summary code without a CFL_SUM_MST row is not
				// carried up; the loop ends once a level produces no rows with a summary code.
				sql += "      INNER JOIN CFL_SUM_MST sum  ON  tmp.KAI_CODE         = sum.KAI_CODE \n";
				sql += "                                 AND  tmp.TMP_CFL_SUM_CODE = sum.CFL_CODE \n";
				sql += " WHERE tmp.KAI_CODE = " + kaiCode + "\n";
				sql += "   AND tmp.ROW_TYPE = " + String.valueOf(numSyukeiNo) + "\n"; // 集計単位
				sql += "   AND tmp.TMP_CFL_SUM_CODE IS NOT NULL \n";
				sql += " GROUP BY \n";
				sql += "   tmp.KAI_CODE, \n";
				sql += "   tmp.TMP_DEP_CODE, \n";
				sql += "   tmp.TMP_CFL_SUM_CODE, \n";
				sql += "   sum.CFL_SUM_CODE \n";
				DBUtil.execute(conn, sql);

				numSyukeiNo++;
				i++;
			}
        } catch (Exception e) {
            // Any failing statement stops the remaining steps and leaves the work table as it was
            // at that point, and the error is rethrown as TException.
            throw new TException(e);
        } finally {
            DBUtil.close(conn);
        }
    }

    /**
     * Returns the INSERT header shared by the first four fill steps, naming seven columns and
     * leaving out ROW_TYPE. Each caller appends a SELECT whose seven expressions must follow this
     * column order.
     */
    protected String getSqlInsert(String tempTableName) {

        String sql = "";
        sql += " INSERT INTO " + tempTableName + " (" + "\n";
        sql += " KAI_CODE,             \n";
        sql += " TMP_DEP_CODE,         \n";
        sql += " TMP_CFL_CODE,         \n";
        sql += " TMP_CFL_SUM_CODE,     \n";
        sql += " TMP_ZEN_ZAN,          \n";
        sql += " TMP_KASAN_KIN,        \n";
        sql += " TMP_GENSAN_KIN        \n";
        sql += " )";
        return sql;
    }

    /**
     * Reads one item's balance through the management item balance manager and returns a book with
     * one header and one detail. Only the first detail of the first sheet is used. When that book
     * is empty, an empty detail is used instead and DecimalUtil.avoidNull supplies the previous
     * balance, occurrence and balance. Item code, name and currency are not set on the returned
     * detail.
     */
    @Override
    public CashFlowAccountsBook getBalanceByItem(CashFlowGetterCondition condition) throws TException {

        CashFlowAccountsBook book = new CashFlowAccountsBook();
        book.setMaxRowCount(condition.getPageRowNo());

        // 科目別残高を利用
        ManagementItemBalanceGetterCondition tbCondition = convertCondition(condition);
        ManagementItemBalanceManager tbLogic = (ManagementItemBalanceManager) getComponent(ManagementItemBalanceManager.class);
        ManagementItemBalanceBook tbBook = tbLogic.get(tbCondition);

        book.addHeader(new CashFlowAccountsHeader());

        ManagementItemBalanceDetail manaDetail = new ManagementItemBalanceDetail();
        CashFlowAccountsDetail detail = new CashFlowAccountsDetail();

        // tbBook is used without a null check, so the manager must return a book even when it
        // holds no rows.
        if (!tbBook.isEmpty()) {
            // 科目別残高の先頭明細を取得
            manaDetail = (ManagementItemBalanceDetail) tbBook.getSheetAt(0).getDetail().get(0);
        }

        detail.setPreBalance(DecimalUtil.avoidNull(manaDetail.getPreviousBalance()));
        detail.setIncDec(DecimalUtil.avoidNull(manaDetail.getOccur()));
        detail.setBalance(DecimalUtil.avoidNull(manaDetail.getBalance()));

        // 明細
        book.addDetail(detail);

        return book;
    }

    /**
     * Builds a management item balance condition where item from and item to are both the
     * condition's item, limiting the range to that one item. Company, dates, department output,
     * account book and currency type are copied, and the level is set to ITEM. Three management
     * angle conditions are set, all left at their defaults, so no management angle narrows the
     * query.
     */
    protected ManagementItemBalanceGetterCondition convertCondition(CashFlowGetterCondition condition) {

        ManagementItemBalanceGetterCondition tbCondition = new ManagementItemBalanceGetterCondition();

        tbCondition.setCompany(condition.getCompany());
        tbCondition.setDateFrom(condition.getDateFrom());
        tbCondition.setDateTo(condition.getDateTo());
        tbCondition.setOutputCondition(condition.getDepartmentOutputCondition());
        tbCondition.setItemLevel(ItemLevel.ITEM);
        tbCondition.setItemFrom(condition.getItem());
        tbCondition.setItemTo(condition.getItem());

        // 管理はなし
        List<ManagementAngleSearchCondition> list = new ArrayList<ManagementAngleSearchCondition>();
        list.add(new ManagementAngleSearchCondition());
        list.add(new ManagementAngleSearchCondition());
        list.add(new ManagementAngleSearchCondition());
        tbCondition.setManagementAngleSearchConditions(list);

        tbCondition.setAccountBook(condition.getAccountBook());
        tbCondition.setCurrencyType(condition.getCurrencyType());

        return tbCondition;
    }

    @Override
    public void setCashFlowItem(List<OccurDetail> list, CashFlowGetterCondition condition) throws TException {
    }
}
