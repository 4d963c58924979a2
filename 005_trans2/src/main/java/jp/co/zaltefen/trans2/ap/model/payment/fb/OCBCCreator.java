/*
 * Builds OCBC bank transfer files from foreign-exchange payment records, one GI file and one RM
 * file per payment control. getExternalDetails first finds which of the codes GI and RM occur for
 * the search condition, then runs one aggregated detail query per code found and maps each row
 * into an ExternalPaymentDetail. inspect validates the details held by a PaymentControl with
 * code-specific required, length and full-width checks, and it collects every problem through
 * addError rather than stopping at the first. The public convert walks ctlList and, for each
 * control, builds fixed-width text per method: GI text gets a bank header, an account header on
 * each change of debit account and numbered detail lines, while RM text gets one long record per
 * detail.
 */
package jp.co.zaltefen.trans2.ap.model.payment.fb;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetail;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.common.file.FileBinary;

/**
 * OCBC FBファイル作成
 *
 */
public class OCBCCreator extends FBFileCreator {

	/**
	 * Payment method codes this creator handles. get matches the constant name exactly and
	 * case-sensitively, and returns null for any other code; callers use that null to skip rows
	 * that belong to neither method.
	 */
	protected enum Method {
		GI, RM;

		public static Method get(String code) {
			for (Method em : values()) {
				if (em.toString().equals(code)) {
					return em;
				}
			}
			return null;
		}
	}

    /**
     * Charge-bearer codes stored as "0", "1" and "2". The constant name, not the stored value, is
     * what gets written into the RM record's Charges field.
     */
    protected enum CommissionDivision {
        SHA("0"),BEN("1"),OUR("2");
        public String value;
        CommissionDivision(String kbn) {
            value = kbn;
        }
        /**
         * Finds the constant whose stored value equals kbn. A null or unlisted code returns null,
         * because em.value.equals(null) is false.
         */
        public static CommissionDivision getKbn(String kbn) {
            for (CommissionDivision em : values()) {
                if (em.value.equals(kbn)) {
                    return em;
                }
            }
            return null;
        }
    }
	/**
	 * Amount limits allow 11 integer digits and 2 decimals. checkLength and checkRMLength reject
	 * any amount outside [MIN_AMOUNT, MAX_AMOUNT], so 100000000000.00 fails while 99999999999.99
	 * passes.
	 */
	public static BigDecimal MAX_AMOUNT = new BigDecimal("99999999999.99");
	public static BigDecimal MIN_AMOUNT = new BigDecimal("-99999999999.99");

	@Override
	protected List<ExternalPaymentDetail> getExternalDetails(PaymentSearchCondition condition) throws TException {
		// The lookup runs in two phases: a cheap query collects the method codes present, then one
		// detail query runs per method found. If neither GI nor RM occurs, the method returns this
		// empty list.
		List<ExternalPaymentDetail> dtlList = new LinkedList<ExternalPaymentDetail>();

		boolean isRM = false;
		boolean isGI = false;

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			SQLCreator sqlDetail = new SQLCreator();

			sql.add("SELECT");
			sql.add("  hfr.HFR_HOH_CODE HFR_HOH_CODE ");
			sql.add("FROM");
			sql.add("  AP_HFR_DAT hfr");
			sql.add("  LEFT OUTER JOIN AP_HOH_MST hoh");
			sql.add("    ON hfr.KAI_CODE = hoh.KAI_CODE");
			sql.add("   AND hfr.HFR_HOH_CODE = hoh.HOH_HOH_CODE");
			sql.add("WHERE hfr.KAI_CODE = ?", condition.getCompanyCode());
			sql.add("  AND hfr.HFR_UTK_NO = ?", condition.getAcceptNo());
			sql.add("  AND hfr.HFR_FURI_DATE = ?", condition.getPaymentDate());
			// The IN placeholder is bound to the whole payment-kind list, so only rows of the
			// requested payment kinds count.
			sql.add("  AND hoh.HOH_NAI_CODE IN ?", condition.getPaymentKindStringList());
			sql.add("  AND hfr.HFR_SIHA_KBN = ?", condition.getPaymentDataType().value);

			Statement statement = DBUtil.getStatement(conn);

			ResultSet hohRs = DBUtil.select(statement, sql);
			// Each row only sets a flag, so many rows with the same code cost nothing extra. Codes
			// other than GI and RM give null from Method.get and set neither flag.
			while (hohRs.next()) {
				if (Method.GI == Method.get(hohRs.getString("HFR_HOH_CODE"))) {
					isGI = true;
				}
				if (Method.RM == Method.get(hohRs.getString("HFR_HOH_CODE"))) {
					isRM = true;
				}
			}

			// The method-code result set is closed before the same Statement runs the detail
			// queries below.
			DBUtil.close(hohRs);

			// GI runs before RM, so every GI detail precedes every RM detail in the returned list.
			if (isGI) {
				sqlDetail = getExternalDetails(condition, Method.GI);

				ResultSet rs = DBUtil.select(statement, sqlDetail);

				while (rs.next()) {
					dtlList.add(mappingExternalDetail(rs));
				}

				DBUtil.close(rs);
			}
			if (isRM) {
				sqlDetail = getExternalDetails(condition, Method.RM);

				ResultSet rs = DBUtil.select(statement, sqlDetail);

				while (rs.next()) {
					dtlList.add(mappingExternalDetail(rs));
				}

				DBUtil.close(rs);
			}

			DBUtil.close(statement);

			return dtlList;
		} catch (SQLException ex) {
			// SQL failures are wrapped in TException. The finally block still closes the
			// connection on both success and failure.
			throw new TException(ex);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * This and the other getAddon methods are hooks that splice extra SQL into the detail query
	 * for a given method. Here nothing is added for either method.
	 */
	protected String getAddonWhere(PaymentSearchCondition condition, Method method) {
		return "";
	}

	/**
	 * For RM, the grouping also includes the invoice number, so each HMS_SEI_NO becomes its own
	 * summed row. GI matches no case and contributes an empty string.
	 */
	protected String getAddonGroupBy(PaymentSearchCondition condition, Method method) {
		SQLCreator sql = new SQLCreator();

		// The text starts with a comma because it is appended directly after the last fixed GROUP
		// BY column.
		switch (method) {
			case RM:
				sql.add("  ,hms.HMS_SEI_NO ");
				break;
		}

		return sql.toString();
	}

	protected String getAddonOrderBy(PaymentSearchCondition condition, Method method) {
		return "";
	}

	/**
	 * For RM, AP_HMS_DAT is joined on company, payment type, payee, method, value date, terms,
	 * currency, amount, debit account and accept number. NVL treats a null amount as '0' on both
	 * sides, so two null amounts still match each other.
	 */
	protected String getAddonFrom(PaymentSearchCondition condition, Method method) {
		SQLCreator sql = new SQLCreator();

		switch (method) {
			case RM:
				sql.add("  LEFT OUTER JOIN AP_HMS_DAT hms ");
				sql.add("  \t ON hfr.KAI_CODE = hms.KAI_CODE ");
				sql.add("  \tAND hfr.HFR_SIHA_KBN = hms.HMS_SIHA_KBN ");
				sql.add("  \tAND hfr.HFR_SIHA_CODE = hms.HMS_SIHA_CODE ");
				sql.add("  \tAND hfr.HFR_HOH_CODE = hms.HMS_SIHA_HOU_CODE ");
				// This placeholder sits in the FROM text, ahead of the WHERE placeholders. Its
				// bind value is added here, in that same position.
				sql.add("  \tAND hms.HMS_NAI_CODE IN ?", condition.getPaymentKindStringList());
				sql.add("  \tAND hfr.HFR_FURI_DATE = hms.HMS_FURI_DATE ");
				sql.add("  \tAND hfr.HFR_TJK_CODE = hms.HMS_TJK_CODE ");
				sql.add("  \tAND hfr.HFR_CUR_CODE = hms.HMS_CUR_CODE ");
				sql.add("  \tAND NVL(hfr.HFR_FURI_KIN, '0') = NVL(hms.HMS_IN_CR_KIN, '0') ");
				sql.add("  \tAND hfr.HFR_CBK_CODE = hms.HMS_CBK_CODE ");
				sql.add("  \tAND hfr.HFR_UTK_NO = hms.HMS_UTK_NO ");
				break;
		}

		return sql.toString();
	}

	/**
	 * The SEI_NO alias is always present in the select list, so mappingExternalDetail can read it
	 * for either method. For GI it is NULL.
	 */
	protected String getAddonSelectColumn(Method method) {
		SQLCreator sql = new SQLCreator();

		switch (method) {
			case GI:
				sql.add(",NULL  SEI_NO");
				break;
			case RM:
				sql.add(",hms.HMS_SEI_NO  SEI_NO");
				break;
		}

		return sql.toString();
	}

	/**
	 * Builds the detail query for one method. The query sums HFR_FURI_KIN over every other
	 * selected column. For example, two payment rows of 100.00 and 250.50 with the same payee,
	 * terms, currency and debit account come back as one row with 350.50.
	 */
	protected SQLCreator getExternalDetails(PaymentSearchCondition condition, Method method) {
		SQLCreator sql = new SQLCreator();

		sql.add("SELECT");
		sql.add("  hfr.KAI_CODE            KAI_CODE,");
		sql.add("  hfr.HFR_HOH_CODE        HFR_HOH_CODE,");
		sql.add("  hfr.HFR_FURI_DATE       HFR_FURI_DATE,");
		sql.add("  cbk.CBK_YKN_NO          CBK_YKN_NO,");
		sql.add("  cbk.CBK_STN_CODE        CBK_STN_CODE,");
		sql.add("  cbk.CBK_IRAI_NAME_E     CBK_IRAI_NAME_E,");
		sql.add("  cbk.CUR_CODE            CBK_CUR_CODE,");
		sql.add("  cbk.CUR_CODE            CBK_CUR_CODE,");
		sql.add("  hfr.HFR_CUR_CODE        HFR_CUR_CODE,");
		sql.add("  cur.DEC_KETA            DEC_KETA,");
		sql.add("  SUM(hfr.HFR_FURI_KIN)   HFR_FURI_KIN,");
		sql.add("  sj.YKN_KANA             YKN_KANA,");
		sql.add("  ucou.COU_NAME           UKE_COU_NAME,");
		sql.add("  sj.UKE_ADR              UKE_ADR,");
		sql.add("  sj.BNK_CODE             SIHA_BNK_CODE,");
		sql.add("  sj.GS_BNK_NAME          SIHA_BNK_NAME,");
		sql.add("  sj.BNK_STN_CODE         SIHA_BNK_STN_CODE,");
		sql.add("  sj.GS_STN_NAME          SIHA_STN_NAME,");
		sql.add("  sj.YKN_NAME             SIHA_BNK_ADR,");
		sql.add("  scou.COU_NAME           SIHA_COU_NAME,");
		sql.add("  sj.GS_BNK_SWIFT_CODE    SIHA_BNK_SWIFT_CODE,");
		sql.add("  sj.YKN_NO               SIHA_YKN_NO,");
		sql.add("  sj.KEIYU_BNK_NAME       KEIYU_BNK_NAME,");
		sql.add("  sj.KEIYU_STN_NAME       KEIYU_STN_NAME,");
		sql.add("  sj.KEIYU_BNK_ADR        KEIYU_BNK_ADR,");
		sql.add("  kcou.COU_NAME           KEIYU_COU_NAME,");
		sql.add("  sj.KEIYU_BNK_SWIFT_CODE KEIYU_BNK_SWIFT_CODE,");
		sql.add("  hfr.HFR_G_MSG           HFR_G_MSG,");
		sql.add("  hfr.HFR_G_TRI_NO        HFR_G_TRI_NO,");
		sql.add("  sj.BNK_CHG_KBN          FURI_TESU_KBN,");
		sql.add("  hfr.HFR_SIHA_CODE       HFR_SIHA_CODE,");
		sql.add("  hfr.HFR_TJK_CODE        HFR_TJK_CODE ");
		// The fixed select list ends without a trailing comma, which is why the add-on column text
		// begins with one.
		sql.add(getAddonSelectColumn(method));
		sql.add("FROM");
		sql.add("  AP_HFR_DAT hfr");
		sql.add("  LEFT OUTER JOIN CUR_MST cur");
		sql.add("    ON hfr.KAI_CODE = cur.KAI_CODE");
		sql.add("   AND hfr.HFR_CUR_CODE = cur.CUR_CODE");
		sql.add("  LEFT OUTER JOIN TRI_SJ_MST sj");
		sql.add("    ON hfr.KAI_CODE = sj.KAI_CODE");
		sql.add("   AND hfr.HFR_SIHA_CODE = sj.TRI_CODE");
		sql.add("   AND hfr.HFR_TJK_CODE = sj.TJK_CODE");
		sql.add("  LEFT OUTER JOIN COUNTRY_MST ucou");
		sql.add("    ON sj.COU_CODE = ucou.COU_CODE");

		sql.add("  LEFT OUTER JOIN COUNTRY_MST scou");
		sql.add("    ON sj.GS_BNK_COU_CODE = scou.COU_CODE");
		sql.add("  LEFT OUTER JOIN COUNTRY_MST kcou");
		sql.add("    ON sj.KEIYU_BNK_COU_CODE = kcou.COU_CODE");

		sql.add("  LEFT OUTER JOIN BNK_MST sbnk");
		sql.add("    ON sj.BNK_CODE = sbnk.BNK_CODE");
		sql.add("   AND sj.BNK_STN_CODE = sbnk.BNK_STN_CODE");
		sql.add("  LEFT OUTER JOIN AP_CBK_MST cbk");
		sql.add("    ON hfr.KAI_CODE = cbk.KAI_CODE");
		sql.add("   AND hfr.HFR_CBK_CODE = cbk.CBK_CBK_CODE");

		sql.add("  LEFT OUTER JOIN AP_HOH_MST hoh");
		sql.add("    ON hfr.KAI_CODE = hoh.KAI_CODE");
		sql.add("   AND hfr.HFR_HOH_CODE = hoh.HOH_HOH_CODE");

		sql.add(getAddonFrom(condition, method));

		sql.add("WHERE hfr.KAI_CODE = ?", condition.getCompanyCode());
		sql.add("  AND hfr.HFR_UTK_NO = ?", condition.getAcceptNo());
		sql.add("  AND hfr.HFR_FURI_DATE = ?", condition.getPaymentDate());
		sql.add("  AND hoh.HOH_NAI_CODE IN ?", condition.getPaymentKindStringList());
		sql.add("  AND hfr.HFR_SIHA_KBN = ?", condition.getPaymentDataType().value);
		// Restricts the rows to the method whose file is being built. This lets the GI and RM
		// calls fetch disjoint rows.
		sql.add("  AND hfr.HFR_HOH_CODE = ?", method.toString());

		sql.add(getAddonWhere(condition, method));

		sql.add("GROUP BY");
		sql.add("  hfr.KAI_CODE,");
		sql.add("  hfr.HFR_HOH_CODE,");
		sql.add("  hfr.HFR_FURI_DATE,");
		sql.add("  cbk.CBK_YKN_NO,");
		sql.add("  cbk.CBK_STN_CODE,");
		sql.add("  cbk.CBK_IRAI_NAME_E,");
		sql.add("  cbk.CUR_CODE,");
		sql.add("  hfr.HFR_CUR_CODE,");
		sql.add("  cur.DEC_KETA,");
		sql.add("  sj.YKN_KANA,");
		sql.add("  ucou.COU_NAME,");
		sql.add("  sj.UKE_ADR,");
		sql.add("  sj.BNK_CODE,");
		sql.add("  sj.GS_BNK_NAME,");
		sql.add("  sj.BNK_STN_CODE,");
		sql.add("  sj.GS_STN_NAME,");
		sql.add("  sj.YKN_NAME,");
		sql.add("  scou.COU_NAME,");
		sql.add("  sj.GS_BNK_SWIFT_CODE,");
		sql.add("  sj.YKN_NO,");
		sql.add("  sj.KEIYU_BNK_NAME,");
		sql.add("  sj.KEIYU_STN_NAME,");
		sql.add("  sj.KEIYU_BNK_ADR,");
		sql.add("  kcou.COU_NAME,");
		sql.add("  sj.KEIYU_BNK_SWIFT_CODE,");
		sql.add("  hfr.HFR_G_MSG,");
		sql.add("  hfr.HFR_G_TRI_NO,");
		sql.add("  sj.BNK_CHG_KBN,");
		sql.add("  hfr.HFR_SIHA_CODE,");
		sql.add("  hfr.HFR_TJK_CODE ");
		sql.add(getAddonGroupBy(condition, method));

		// Rows are ordered by debit account, then payee account. The GI branch of convert writes a
		// new account header whenever the debit account changes, so this ordering keeps each
		// account's lines together under one header.
		sql.add("ORDER BY");
		sql.add("  hfr.KAI_CODE,");
		sql.add("  hfr.HFR_HOH_CODE,");
		sql.add("  cbk.CBK_YKN_NO,");
		sql.add("  sj.YKN_NO,");
		sql.add("  hfr.HFR_CUR_CODE");
		sql.add(getAddonOrderBy(condition, method));

		return sql;
	}

	/**
	 * Every alias read here must stay in step with the select list of the detail query. By JDBC
	 * rules, getInt returns 0 for a null DEC_KETA, and getBigDecimal returns null for a null sum.
	 */
	@Override
	protected ExternalPaymentDetail mappingExternalDetail(ResultSet rs) throws SQLException {

		ExternalPaymentDetail entity = createExternalPaymentDetail();

		entity.setCompanyCode(rs.getString("KAI_CODE"));
		entity.setPaymentMethodCode(rs.getString("HFR_HOH_CODE"));
		entity.setPaymentDate(rs.getDate("HFR_FURI_DATE"));
		entity.setDrawBankAccountNumber(rs.getString("CBK_YKN_NO"));
		entity.setDrawBankBranchCode(rs.getString("CBK_STN_CODE"));
		entity.setDrawClientNameE(rs.getString("CBK_IRAI_NAME_E"));
		entity.setBankAccountCurrencyCode(rs.getString("CBK_CUR_CODE"));
		entity.setCurrencyCode(rs.getString("HFR_CUR_CODE"));
		entity.setDecimalPoint(rs.getInt("DEC_KETA"));
		entity.setPaymentAmount(rs.getBigDecimal("HFR_FURI_KIN"));
		entity.setRecipientName(rs.getString("YKN_KANA"));
		entity.setRecipientCountryName(rs.getString("UKE_COU_NAME"));
		entity.setRecipientAddress(rs.getString("UKE_ADR"));
		entity.setPaymentBankCode(rs.getString("SIHA_BNK_CODE"));
		entity.setPaymentBankName(rs.getString("SIHA_BNK_NAME"));
		entity.setPaymentBankBranchCode(rs.getString("SIHA_BNK_STN_CODE"));
		entity.setPaymentBankBranchEnName(rs.getString("SIHA_STN_NAME"));
		entity.setPaymentBankAddress(rs.getString("SIHA_BNK_ADR"));
		entity.setPaymentBankCountryName(rs.getString("SIHA_COU_NAME"));
		entity.setPaymentBankSwiftCode(rs.getString("SIHA_BNK_SWIFT_CODE"));
		entity.setPaymentBankAccountNumber(rs.getString("SIHA_YKN_NO"));
		entity.setIntermediaryBankName(rs.getString("KEIYU_BNK_NAME"));
		entity.setIntermediaryBankBranchName(rs.getString("KEIYU_STN_NAME"));
		entity.setIntermediaryBankAddress(rs.getString("KEIYU_BNK_ADR"));
		entity.setIntermediaryBankCountryName(rs.getString("KEIYU_COU_NAME"));
		entity.setIntermediaryBankSwiftCode(rs.getString("KEIYU_BNK_SWIFT_CODE"));
		entity.setMessage(rs.getString("HFR_G_MSG"));
		entity.setCusotmerCode(rs.getString("HFR_G_TRI_NO"));
		entity.setCommissionDivision(rs.getString("FURI_TESU_KBN"));
		entity.setPaymentCustomerCode(rs.getString("HFR_SIHA_CODE"));
		entity.setPaymentTermsCode(rs.getString("HFR_TJK_CODE"));

		entity.setSeiNo(rs.getString("SEI_NO"));

		return entity;
	}

	/**
	 * 仕入明細取得
	 *
	 * @param condition
	 * @return
	 */
	@Override
	protected List<PaymentDetail> getPaymentDetails(PaymentSearchCondition condition) {
		// This creator builds its files only from external details, so the purchase-detail list is
		// always empty.
		List<PaymentDetail> dtlList = new LinkedList<PaymentDetail>();
		return dtlList;
	}

	/**
	 * 明細単位のチェック
	 *
	 * @param ctl 支払コントロール情報
	 */
	@Override
	protected void inspect(PaymentControl ctl) {

		// Errors are recorded against the accept number, and processing continues after each one.
		String acceptNo = ctl.getAcceptNo();
		List<ExternalPaymentDetail> list = ctl.getExternalPaymentDetails();

		// -- エラーAP-I00184{0}に外為出金明細データは存在しません。(発行支払{0}
		if (list.isEmpty()) {
			// An empty detail list is reported once, and no per-detail checks run.
			addError(acceptNo, "I00184");
			return;
		}

		// hasData turns true only when a detail carries GI or RM. A list made up entirely of other
		// method codes is therefore reported with the same message as an empty list.
		boolean hasData = false;
		for (ExternalPaymentDetail dtl : list) {

			// 支払方法以外は無視
			Method method = Method.get(dtl.getPaymentMethodCode());
			if (method == null) {
				continue;
			}

			hasData = true;
			check(dtl, acceptNo);
		}

		// エラーAP-I00184{0}に外為出金明細データは存在しません。(発行支払{0}
		if (!hasData) {
			addError(acceptNo, "I00184");
		}

	}

	/**
	 * ExternalPaymentDetail項目チェック
	 *
	 * @param dtl
	 * @param acceptNo エラーメッセージ用
	 */
	protected void check(ExternalPaymentDetail dtl, String acceptNo) {

		// inspect only passes details whose method is GI or RM. All three checks for that method
		// run, so one detail can produce several errors.
		Method method = Method.get(dtl.getPaymentMethodCode());

		switch (method) {
			case GI:
				checkMust(dtl, acceptNo);
				checkLength(dtl, acceptNo);
				checkFullSize(dtl, acceptNo);
				break;
			case RM:
				checkRMMust(dtl, acceptNo);
				checkRMLength(dtl, acceptNo);
				checkRMFullSize(dtl, acceptNo);
				break;
			default:
				break;
		}

	}

	/**
	 * Each field that contains full-width characters produces its own error, so several fields can
	 * be reported for one detail.
	 */
	protected void checkRMFullSize(ExternalPaymentDetail dtl, String acceptNo) {
		// 全角チェック
		// エラーAP-I00382全角文字が含まれています。({0})
		if (StringUtil.containsFullSize(dtl.getPaymentBankAccountNumber())) {
			addError(acceptNo, "I00382", "Payee A/C");
		}

		if (StringUtil.containsFullSize(dtl.getRecipientName())) {
			addError(acceptNo, "I00382", "Payee Name");
		}

		if (StringUtil.containsFullSize(dtl.getRecipientAddress())) {
			addError(acceptNo, "I00382", "Payee Address");
		}

		if (StringUtil.containsFullSize(dtl.getPaymentBankName())) {
			addError(acceptNo, "I00382", "Beneficiary Bank Name");
		}

		if (StringUtil.containsFullSize(dtl.getPaymentBankAddress())) {
			addError(acceptNo, "I00382", "Beneficiary Bank Address");
		}

		if (StringUtil.containsFullSize(dtl.getIntermediaryBankName())) {
			addError(acceptNo, "I00382", "Intermediary Bank Name");
		}

		if (StringUtil.containsFullSize(dtl.getIntermediaryBankAddress())) {
			addError(acceptNo, "I00382", "Intermediary Bank Address");
		}

		if (StringUtil.containsFullSize(dtl.getIntermediaryBankSwiftCode())) {
			addError(acceptNo, "I00382", "Intermediary Bank SWIFT Address");
		}

		if (StringUtil.containsFullSize(dtl.getPaymentBankSwiftCode())) {
			addError(acceptNo, "I00382", "Header Branch Number");
		}

	}

	protected void checkRMLength(ExternalPaymentDetail dtl, String acceptNo) {
		// 桁数
		// エラーAP-I00381桁数が多すぎます。({0})
		if (dtl.getPaymentAmount() != null && (MAX_AMOUNT.compareTo(dtl.getPaymentAmount()) < 0 || MIN_AMOUNT.compareTo(dtl.getPaymentAmount()) > 0)) {
			addError(acceptNo, "I00381", "Remit Amount");
		}

		// These limits match the RM record widths: Payee Name is 35 columns and Beneficiary Bank
		// Number is 4.
		if (StringUtil.isOver(dtl.getRecipientName(), 35)) {
			addError(acceptNo, "I00381", "Payee Name");
		}

		if (StringUtil.isOver(dtl.getPaymentBankCode(), 4)) {
			addError(acceptNo, "I00381", "Beneficiary Bank Number");
		}

		if (StringUtil.isOver(dtl.getIntermediaryBankAddress(), 35)) {
			addError(acceptNo, "I00381", "Intermediary Bank Address");
		}

	}

	/**
	 * Required-field checks for RM details. An amount of zero counts as missing, just like a null
	 * amount.
	 */
	protected void checkRMMust(ExternalPaymentDetail dtl, String acceptNo) {
		// エラーAP-I00166{0}は必須入力です。
		if (Util.isNullOrEmpty(dtl.getDrawBankAccountNumber())) {
			addError(acceptNo, "I00166", "Debit A/C No.");
		}
		if (Util.isNullOrEmpty(dtl.getBankAccountCurrencyCode())) {
			addError(acceptNo, "I00166", "Debit A/C Currency");
		}
		if (dtl.getPaymentDate() == null) {
			addError(acceptNo, "I00166", "Value Date");
		}
		if (Util.isNullOrEmpty(dtl.getCurrencyCode())) {
			addError(acceptNo, "I00166", "Remit Ccy");
		}
		if (DecimalUtil.isNullOrZero(dtl.getPaymentAmount())) {
			addError(acceptNo, "I00166", "Remit Amount");
		}
		// Charges is rejected unless the code is "0", "1" or "2". makeRMDetail calls toString on
		// this same lookup, so it needs a recognised code.
		if (CommissionDivision.getKbn(dtl.getCommissionDivision()) == null) {
			addError(acceptNo, "I00166", "Charges");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankAccountNumber())) {
			addError(acceptNo, "I00166", "Payee A/C");
		}
		if (Util.isNullOrEmpty(dtl.getRecipientName())) {
			addError(acceptNo, "I00166", "Payee Name");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankName())) {
			addError(acceptNo, "I00166", "Beneficiary Bank Name");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankAddress())) {
			addError(acceptNo, "I00166", "Beneficiary Bank Address");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankCode())) {
			addError(acceptNo, "I00166", "Beneficiary Bank Number");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankSwiftCode())) {
			addError(acceptNo, "I00166", "Beneficiary Bank SWIFT Address");
		}
	}

	/**
	 * Required-field checks for GI details, covering the account header fields and the detail-line
	 * fields.
	 */
	protected void checkMust(ExternalPaymentDetail dtl, String acceptNo) {
		// エラーAP-I00166{0}は必須入力です。
		if (Util.isNullOrEmpty(dtl.getDrawBankBranchCode())) {
			addError(acceptNo, "I00166", "Header Branch Number");
		}
		if (Util.isNullOrEmpty(dtl.getDrawBankAccountNumber())) {
			addError(acceptNo, "I00166", "Header Account Number");
		}
		if (Util.isNullOrEmpty(dtl.getDrawClientNameE())) {
			addError(acceptNo, "I00166", "Header Customer Name");
		}
		if (dtl.getPaymentDate() == null) {
			addError(acceptNo, "I00166", "Header Value Date");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankCode())) {
			addError(acceptNo, "I00166", "Detail Bank Number");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankBranchCode())) {
			addError(acceptNo, "I00166", "Detail Branch Number");
		}
		if (Util.isNullOrEmpty(dtl.getPaymentBankAccountNumber())) {
			addError(acceptNo, "I00166", "Detail Account Number");
		}
		if (Util.isNullOrEmpty(dtl.getRecipientName())) {
			addError(acceptNo, "I00166", "Detail Name");
		}
		if (DecimalUtil.isNullOrZero(dtl.getPaymentAmount())) {
			addError(acceptNo, "I00166", "Detail Amount");
		}
	}

	/**
	 * Each limit equals the column width used by makeHeader2 or makeDetail: branch 3, debit
	 * account 9, customer name 20, bank 4, payee branch 3, payee account 11 and payee name 20.
	 */
	protected void checkLength(ExternalPaymentDetail dtl, String acceptNo) {
		// 桁数
		// エラーAP-I00381桁数が多すぎます。({0})
		if (StringUtil.isOver(dtl.getDrawBankBranchCode(), 3)) {
			addError(acceptNo, "I00381", "Header Branch Number");
		}
		if (StringUtil.isOver(dtl.getDrawBankAccountNumber(), 9)) {
			addError(acceptNo, "I00381", "Header Account Number");
		}
		if (StringUtil.isOver(dtl.getDrawClientNameE(), 20)) {
			addError(acceptNo, "I00381", "Header Customer Name");
		}
		if (StringUtil.isOver(dtl.getPaymentBankCode(), 4)) {
			addError(acceptNo, "I00381", "Detail Bank Number");
		}
		if (StringUtil.isOver(dtl.getPaymentBankBranchCode(), 3)) {
			addError(acceptNo, "I00381", "Detail Branch Number");
		}
		if (StringUtil.isOver(dtl.getPaymentBankAccountNumber(), 11)) {
			addError(acceptNo, "I00381", "Detail Account Number");
		}
		if (StringUtil.isOver(dtl.getRecipientName(), 20)) {
			addError(acceptNo, "I00381", "Detail Name");
		}
		// Besides the range limits, the comma-free formatted amount must fit the 11 columns
		// makeDetail zero-fills. For example, a formatted amount of 123456789.50 is 12 characters
		// long and fails this check, even though it lies within MAX_AMOUNT.
		if (dtl.getPaymentAmount() != null && (MAX_AMOUNT.compareTo(dtl.getPaymentAmount()) < 0 || MIN_AMOUNT.compareTo(dtl.getPaymentAmount()) > 0 || getPaymentAmount(dtl).length() > 11)) {
			addError(acceptNo, "I00381", "Detail Amount");
		}
	}

	/**
	 * Full-width checks over the same GI fields that checkLength limits, with one error per
	 * offending field.
	 */
	protected void checkFullSize(ExternalPaymentDetail dtl, String acceptNo) {
		// 全角チェック
		// エラーAP-I00382全角文字が含まれています。({0})
		if (StringUtil.containsFullSize(dtl.getDrawBankBranchCode())) {
			addError(acceptNo, "I00382", "Header Branch Number");
		}
		if (StringUtil.containsFullSize(dtl.getDrawBankAccountNumber())) {
			addError(acceptNo, "I00382", "Header Account Number");
		}
		if (StringUtil.containsFullSize(dtl.getDrawClientNameE())) {
			addError(acceptNo, "I00382", "Header Customer Name");
		}
		if (StringUtil.containsFullSize(dtl.getPaymentBankCode())) {
			addError(acceptNo, "I00382", "Detail Bank Number");
		}
		if (StringUtil.containsFullSize(dtl.getPaymentBankBranchCode())) {
			addError(acceptNo, "I00382", "Detail Branch Number");
		}
		if (StringUtil.containsFullSize(dtl.getPaymentBankAccountNumber())) {
			addError(acceptNo, "I00382", "Detail Account Number");
		}
		if (StringUtil.containsFullSize(dtl.getRecipientName())) {
			addError(acceptNo, "I00382", "Detail Name");
		}
	}

	/**
	 * FBデータ作成
	 *
	 * @return FBデータ
	 * @throws TException
	 */
	@Override
	public List<FileBinary> convert() throws TException {

		// The capacity is only a starting size: each control can add up to two files, one per
		// method.
		List<FileBinary> list = new ArrayList<FileBinary>(ctlList.size());

		FileBinary file = null;

		for (PaymentControl ctl : ctlList) {

			// Each control yields a GI file and then an RM file. A method with no matching details
			// returns null and is left out.
			file = convert(ctl, Method.GI);
			if (file != null) {
				list.add(file);
			}

			file = convert(ctl, Method.RM);
			if (file != null) {
				list.add(file);
			}

		}

		return list;
	}

	/**
	 * FBデータ作成
	 * 
	 * @param ctl
	 * @param method
	 * @return
	 */
	protected FileBinary convert(PaymentControl ctl, Method method) {
		FileBinary binary = new FileBinary();

		// The file name joins company code, method name and accept number. For example, company
		// C01, method GI and accept number 123 give C01GI123.
		StringBuilder fileName = new StringBuilder();
		fileName.append(ctl.getCompanyCode());
		fileName.append(method.toString());
		fileName.append(ctl.getAcceptNo());
		binary.setFileName(fileName.toString());

		String str = "";

		// Holds the debit account of the previous GI line. While it is empty, no GI output exists
		// yet, so the first GI detail writes makeHeader1.
		String drawBankAccountNo = "";
		// Row numbers start from getFirstRowNo and advance only for GI detail lines, restarting in
		// each file. Three GI details get 50000, 50001 and 50002.
		int rowNo = getFirstRowNo();

		for (ExternalPaymentDetail dtl : ctl.getExternalPaymentDetails()) {

			Method dtlMethod = Method.get(dtl.getPaymentMethodCode());

			// Details of the other method, or of no known method, are skipped.
			if (method != dtlMethod) {
				continue;
			}

			// RM output has no headers: each detail becomes exactly one line.
			if (Method.RM == dtlMethod) {
				List<String> list = makeRMDetail(dtl);
				str += StringUtil.toJoinString(list);
				str += SystemUtil.LINE_SEP;
			}
			if (Method.GI == dtlMethod) {

				if (Util.isNullOrEmpty(drawBankAccountNo)) {
					List<String> list = makeHeader1();
					str += StringUtil.toJoinString(list);
					str += SystemUtil.LINE_SEP;
				}
				// A new account header is written each time the debit account differs from the
				// previous GI detail's. A null account is stored as an empty string through
				// avoidNull, so the next GI detail again meets the empty-string branch above.
				if (!drawBankAccountNo.equals(dtl.getDrawBankAccountNumber())) {
					List<String> list = makeHeader2(dtl);
					str += StringUtil.toJoinString(list);
					str += SystemUtil.LINE_SEP;

					drawBankAccountNo = Util.avoidNull(dtl.getDrawBankAccountNumber());
				}

				List<String> list = makeDetail(dtl, rowNo++);
				str += StringUtil.toJoinString(list);
				str += SystemUtil.LINE_SEP;
			}

		}

		// No matching detail leaves str empty, and the method returns null instead of an empty
		// file.
		if (Util.isNullOrEmpty(str)) {
			return null;
		}

		// String.getBytes without an argument encodes using the platform's default charset.
		binary.setBinary(str.getBytes());

		return binary;
	}

	protected List<String> makeRMDetail(ExternalPaymentDetail dtl) {
		String inputStr = "";

		// Builds the 61 fixed-width fields of one RM record; the widths are the second argument of
		// each fill call.
		List<String> list = new ArrayList<String>(61);
		list.add(StringUtil.spaceFill("TT", 4)); // 1 Payment Method オーバーシーアウトワードテレグラフィックトランスファー（TT）
		list.add(StringUtil.spaceFill("", 16)); // 2 Internal Reference 内部参照
		list.add(StringUtil.spaceFill(dtl.getDrawBankAccountNumber(), 14)); // 3 Debit A/C No. 企業口座番号
		list.add(StringUtil.spaceFill(dtl.getBankAccountCurrencyCode(), 3)); // 4 Debit A/C Currency 企業口座通貨
		list.add(StringUtil.spaceFill(DateUtil.toYMDPlainString(dtl.getPaymentDate()), 8)); // 5 Value Date 値日（支払日）
		list.add(StringUtil.spaceFill(dtl.getCurrencyCode(), 3)); // 6 Remit Ccy 送金通貨
		// The amount is formatted without commas, then zero-filled on the left to 15 columns.
		list.add(StringUtil.fillLeft(getPaymentAmount(dtl), 15, '0')); // 7 Remit Amount 送金金額
		list.add(StringUtil.spaceFill("N", 1)); // 8 HOLD MAIL FLAG Y-保留メール、N-保留メール無
        list.add(StringUtil.spaceFill("", 1)); // 9 HOLD TIME FLAG 
        list.add(StringUtil.spaceFill(CommissionDivision.getKbn(dtl.getCommissionDivision()).toString(), 3)); // 10 Charges 手数料（OUR、SHA、BEN）
		list.add(StringUtil.spaceFill(dtl.getPaymentBankAccountNumber(), 35)); // 11 Payee A/C 支払先口座番号
		list.add(StringUtil.spaceFill("", 3)); // 12 Payee Ccy 支払先通貨
		list.add(StringUtil.spaceFill(dtl.getRecipientName(), 35)); // 13 Payee Name 支払先名
		// The payee address is split into pieces of up to 35 characters. The next three lines read
		// indices 0 to 2, so the returned list must hold at least three entries.
		List<String> sihaBankAddress = StringUtil.getParagraphString(dtl.getRecipientAddress(), 35, 3);
		list.add(StringUtil.spaceFill(sihaBankAddress.get(0), 35)); // 14 Payee Address 支払先住所
		list.add(StringUtil.spaceFill(sihaBankAddress.get(1), 35)); // 15 Payee Address 支払先住所
		list.add(StringUtil.spaceFill(sihaBankAddress.get(2), 35)); // 16 Payee Address 支払先住所
		list.add(StringUtil.spaceFill(dtl.getPaymentBankName(), 35)); // 17 Beneficiary Bank Name 受益銀行名
		List<String> ukeBankAddress = StringUtil.getParagraphString(dtl.getPaymentBankAddress(), 35, 3);
		list.add(StringUtil.spaceFill(ukeBankAddress.get(0), 35)); // 18 Beneficiary Bank Address 受益銀行住所
		list.add(StringUtil.spaceFill(ukeBankAddress.get(1), 35)); // 19 Beneficiary Bank Address 受益銀行住所
		list.add(StringUtil.spaceFill(ukeBankAddress.get(2), 35)); // 20 Beneficiary Bank Address 受益銀行住所
		list.add(StringUtil.spaceFill(dtl.getPaymentBankCode(), 4)); // 21 Beneficiary Bank Number 受益銀行番号
		list.add(StringUtil.spaceFill("", 3)); // 22 Charging Bank Number
		// Optional intermediary values fall back to an empty string when null or empty, before
		// padding to the field width.
		inputStr = "";
		if (!Util.isNullOrEmpty(dtl.getIntermediaryBankName())) {
			inputStr = dtl.getIntermediaryBankName();
		}
		list.add(StringUtil.spaceFill(inputStr, 35)); // 23 Intermediary Bank Name 仲介銀行名
		inputStr = "";
		if (!Util.isNullOrEmpty(dtl.getIntermediaryBankAddress())) {
			inputStr = dtl.getIntermediaryBankAddress();
		}
		list.add(StringUtil.spaceFill(inputStr, 35));// 24 Intermediary Bank Address 仲介銀行住所
		list.add(StringUtil.spaceFill("", 35)); // 25 Intermediary Bank Address 仲介銀行住所
		list.add(StringUtil.spaceFill("", 35)); // 26 Intermediary Bank Address 仲介銀行住所
		list.add(StringUtil.spaceFill("", 2)); // 27 MCR Flag
		list.add(StringUtil.spaceFill("", 2)); // 28 Instruction Code
		inputStr = "";
		// The invoice number, which only the RM query selects, fills both the payment remarks
		// field and the email body field.
		if (!Util.isNullOrEmpty(dtl.getSeiNo())) {
			inputStr = dtl.getSeiNo();
		}
		list.add(StringUtil.spaceFill(inputStr, 140)); // 29 Payment Remarks 支払い備考
		list.add(StringUtil.spaceFill("", 180)); // 30 Payment Message
		list.add(StringUtil.spaceFill("", 30)); // 31 Bank Reserved
		list.add(StringUtil.spaceFill("E", 1)); // 32 Notification Language
		list.add(StringUtil.spaceFill("payment.notice@company.example", 50)); // 33 Notification Email
		list.add(StringUtil.spaceFill("", 24)); // 34 Contact No. For SMS
		inputStr = "";
		if (!Util.isNullOrEmpty(dtl.getSeiNo())) {
			inputStr = dtl.getSeiNo();
		}
		list.add(StringUtil.spaceFill(inputStr, 256)); // 35 Email Message Body 電子メール文章
		list.add(StringUtil.spaceFill("C", 1)); // 36 Payee A/C Type
		list.add(StringUtil.spaceFill("", 12)); // 37 Bene.Mal Number
		list.add(StringUtil.spaceFill("", 11)); // 38 Bene. GIRO Number
		list.add(StringUtil.spaceFill("", 35)); // 39 Argent Ref No. Argent参考番号
		list.add(StringUtil.spaceFill("", 12)); // 40 Payee Mobile No.
		list.add(StringUtil.spaceFill("", 12)); // 41 TaxRefNum
		list.add(StringUtil.spaceFill("", 12)); // 42 TurnoverAmount
		list.add(StringUtil.spaceFill("", 12)); // 43 IncomeTaxAmt
		list.add(StringUtil.spaceFill("", 12)); // 44 TaxExemptAmount
		list.add(StringUtil.spaceFill("", 15)); // 45 Non-TaxIncomeAmt
		list.add(StringUtil.spaceFill("", 15)); // 46 TaxBornAmount
		list.add(StringUtil.spaceFill("", 15)); // 47 FundInvestAmount
		list.add(StringUtil.spaceFill("", 15)); // 48 mOpenLocalAmount
		list.add(StringUtil.spaceFill("", 15)); // 49 mOpenForeignAmount
		inputStr = "";
		if (!Util.isNullOrEmpty(dtl.getIntermediaryBankSwiftCode())) {
			inputStr = dtl.getIntermediaryBankSwiftCode();
		}
		list.add(StringUtil.spaceFill(inputStr, 11)); // 50 仲介銀行SWIFTコード
		list.add(StringUtil.spaceFill(dtl.getPaymentBankSwiftCode(), 11)); // 51 受益銀行SWIFTコード
		list.add(StringUtil.spaceFill("", 16)); // 52 出金根拠の通知番号
		list.add(StringUtil.spaceFill("", 16)); // 53 Metycint or EDI Advice No.
		list.add(StringUtil.spaceFill("", 180)); // 54 First Message
		list.add(StringUtil.spaceFill("", 180)); // 55 Second Messageメッセージ（２番目）
		list.add(StringUtil.spaceFill("", 4)); // 56 Autopay Number
		list.add(StringUtil.spaceFill("", 30)); // 57 Autopay Ref 1
		list.add(StringUtil.spaceFill("", 4)); // 58 Autopay Number
		list.add(StringUtil.spaceFill("", 30)); // 59 Autopay Ref 2
		list.add(StringUtil.spaceFill("", 4)); // 60 Autopay Number
		list.add(StringUtil.spaceFill("", 30)); // 61 Autopay Ref 3
		return list;
	}

	/**
	 * Number of the first GI detail line in each file. Subclasses can override it.
	 */
	protected int getFirstRowNo() {
		return 50000;
	}

	/**
	 * The bank-level header line: a fixed bank name in 34 columns, 24 spaces and 24 '&'
	 * characters.
	 */
	protected List<String> makeHeader1() {
		List<String> list = new ArrayList<String>(3);
		list.add(StringUtil.spaceFill("OVERSEA-CHINESE BANKING CORP GROUP", 34));
		list.add(StringUtil.spaceFill("", 24));
		list.add(StringUtil.fill("", 24, '&'));
		return list;
	}

	/**
	 * The per-account header line. It carries the file creation date from getNow and the value
	 * date from the detail, both written as plain year-month-day strings.
	 */
	protected List<String> makeHeader2(ExternalPaymentDetail dtl) {
		List<String> list = new ArrayList<String>(7);
		list.add(StringUtil.spaceFill(dtl.getDrawBankBranchCode(), 3));
		list.add(StringUtil.spaceFill(dtl.getDrawBankAccountNumber(), 9));
		list.add(StringUtil.spaceFill(DateUtil.toYMDPlainString(getNow()), 8));
		list.add(StringUtil.spaceFill("", 3));
		list.add(StringUtil.spaceFill(dtl.getDrawClientNameE(), 20));
		list.add(StringUtil.spaceFill(DateUtil.toYMDPlainString(dtl.getPaymentDate()), 8));
		list.add(StringUtil.spaceFill("", 31));
		return list;
	}

	/**
	 * One GI detail line of 11 fields. It uses the running row number, the fixed code "20" and the
	 * amount zero-filled to 11 columns.
	 */
	protected List<String> makeDetail(ExternalPaymentDetail dtl, int rowNo) {
		List<String> list = new ArrayList<String>(11);
		list.add(StringUtil.spaceFill(String.valueOf(rowNo), 5));
		list.add(StringUtil.spaceFill(dtl.getPaymentBankCode(), 4));
		list.add(StringUtil.spaceFill(dtl.getPaymentBankBranchCode(), 3));
		list.add(StringUtil.spaceFill(dtl.getPaymentBankAccountNumber(), 11));
		list.add(StringUtil.spaceFill(dtl.getRecipientName(), 20));
		list.add(StringUtil.spaceFill("20", 2));
		list.add(StringUtil.spaceFill("", 3));
		list.add(StringUtil.spaceFill("", 9));
		list.add(StringUtil.spaceFill("", 12));
		list.add(StringUtil.fillLeft(getPaymentAmount(dtl), 11, '0'));
		list.add(StringUtil.spaceFill("", 2));
		return list;
	}

	/**
	 * Formats the amount with the currency's decimal places from DEC_KETA, then strips grouping
	 * commas so the text can be zero-filled. A null DEC_KETA is read as 0 decimal places.
	 */
	protected String getPaymentAmount(ExternalPaymentDetail dtl) {
		BigDecimal amount = dtl.getPaymentAmount();
		int point = dtl.getDecimalPoint();

		String num = NumberFormatUtil.formatNumber(amount, point);

		num = num.replaceAll(",", "");
		return num;
	}

	/**
	 * The per-control form is not used here: the public convert calls the two-argument version for
	 * each method instead.
	 */
	@Override
	protected FileBinary convert(PaymentControl ctl) throws TException {
		return null;
	}

}
