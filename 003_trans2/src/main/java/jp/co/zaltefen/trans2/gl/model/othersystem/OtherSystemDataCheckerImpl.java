/*
 * Validates one batch of journal rows that another system has written into the interface table
 * named by getDataTable, before those rows are accepted. check() runs one wide query that
 * left-joins each imported row to its masters, and loops over the rows. For each row,
 * makeCommonInformation copies the row values into fields, and checkDetail then runs a fixed
 * sequence of check methods that read those fields and the current ResultSet row. Each check adds
 * any error to the shared exception ex and does not stop the loop. After the loop, slip numbers
 * are compared with stored slips, and the debit/credit and tax balances of each slip are checked
 * only if no error has been recorded. Everything collected is then thrown as one exception; the
 * company cache and the tax-account list are fields that stay filled for later check calls on the
 * same instance.
 */
package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CustomerClientType;
import jp.co.zaltefen.trans2.define.CustomerPurchaseType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.DepartmentSumType;
import jp.co.zaltefen.trans2.define.ItemSumType;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.item.APType;
import jp.co.zaltefen.trans2.model.item.ARType;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 他システムデータチェッククラス
 */
public class OtherSystemDataCheckerImpl extends TModel implements OtherSystemDataChecker {

	/** セパレーター */
	public static final String SEP = "<>";

	/** 共通情報 */
	/** 入力データ */
	protected OtherSystemData data = null;

	/** 入力エラー内容 */
	protected TErroneousOtherSystemDataException ex = null;

	/** コネクション */
	protected Connection conn = null;

	/** SQL作成クラス */
	protected SQLCreator sql = null;

	/** ResultSet */
	protected ResultSet rs = null;

	/** 会計設定 */
	protected AccountConfig ac = null;

	/** 最大決算段階 */
	protected int maxSettlementStage = 0;

	/** チェック対象伝票の伝票日付文字列 */
	protected String slipDate = null;

	/** チェック対象伝票の伝票日付 */
	protected Date dtSlipDate = null;

	/** チェック対象伝票の発生日文字列 */
	protected String occurDate = null;

	/** チェック対象伝票の発生日 */
	protected Date dtOccurDate = null;

	/** 自会社 */
	protected String currentCompanyCode = null;

	/** 勘定会社 */
	protected String accountCompanyCode = null;

	/** 主科目コード */
	protected String itemCode = null;

	/** 主科目名称 */
	protected String itemNames = null;

	/** 補助科目表示フラグ */
	protected boolean isSubItem = false;

	/** 補助科目コード */
	protected String subItemCode = null;

	/** 補助科目名称 */
	protected String subItemNames = null;

	/** 内訳科目表示フラグ */
	protected boolean isDetailItem = false;

	/** 内訳科目コード */
	protected String detailItemCode = null;

	/** 内訳科目名称 */
	protected String detailItemNames = null;

	/** エラーメッセージで使用する科目情報（(コード-名称)のフォーマット） */
	protected String errorItemMessage = null;

	/** 税区分 */
	protected String taxCode = null;

	/** 消費税区分 */
	protected String taxType = null;

	/** 得意先/仕入先 */
	protected String customerCode = null;

	/** データの状態(1.未承認/3.承認済み) */
	protected String slipState = null;

	/** データ区分 */
	protected String dataType = null;

	/** 行の税率 */
	protected BigDecimal taxRate = null;

	/** 外貨通貨 */
	protected String currencyCode = null;

	/** キー通貨コード */
	protected String keyCurrencyCode = null;

	/** キー通貨小数点桁数 */
	protected int keyDigits = 0;

	/** 外貨金額 */
	protected String foreignAmount = null;

	/** 基軸金額 */
	protected String amount = null;

	/** 税額 */
	protected String taxAmount = null;

	/** 決済段階 */
	protected String settlementLevel = null;

	/** 支払日 */
	protected String paymentDay = null;

	/** 入金日 */
	protected String receiveDay = null;

	/** 債務FLAG */
	protected boolean isAP = false;

	/** 売上FLAG */
	protected boolean isAR = false;

	/** ヘッダーFLAG */
	protected boolean isHeader = false;

	/** 伝票番号 */
	protected String currentSlipNo = null;

	/** 科目入力チェックフラグ */
	protected boolean isItemCheckOK = false;

	/** 得意先/仕入先チェックフラグ */
	protected boolean isCustomerCheckOK = false;

	/** 会社情報キャッシュ */
	protected Map<String, Company> mapCompany = new TreeMap<String, Company>();

	/** 自動仕訳勘定科目マスタリスト */
	protected List<AutoJornalAccount> taxAcountList = null;

	/** occurdate-noifrs */
	public static boolean occurdatenoifrs = ServerConfig
		.isFlagOn("trans.slip.detail.allow.occurdate.blank.when.noifrs");

	/** KMK_MST使用フラグ */
	public static final boolean isUseKMK_MST = ServerConfig.isFlagOn("trans.slip.dao.KMK_MST.table");

	/** HKM_MST使用フラグ */
	public static final boolean isUseHKM_MST = ServerConfig.isFlagOn("trans.slip.dao.HKM_MST.table");

	/** UKM_MST使用フラグ */
	public static final boolean isUseUKM_MST = ServerConfig.isFlagOn("trans.slip.dao.UKM_MST.table");

	/** SZEI_MST使用フラグ */
	public static final boolean isUseSZEI_MST = ServerConfig.isFlagOn("trans.slip.dao.SZEI_MST.table");

	/** TRI_MST使用フラグ */
	public static final boolean isUseTRI_MST = ServerConfig.isFlagOn("trans.slip.dao.TRI_MST.table");

	/** EMP_MST使用フラグ */
	public static final boolean isUseEMP_MST = ServerConfig.isFlagOn("trans.slip.dao.EMP_MST.table");

	/** KNR1_MST使用フラグ */
	public static final boolean isUseKNR1_MST = ServerConfig.isFlagOn("trans.slip.dao.KNR1_MST.table");

	/** KNR2_MST使用フラグ */
	public static final boolean isUseKNR2_MST = ServerConfig.isFlagOn("trans.slip.dao.KNR2_MST.table");

	/** KNR3_MST使用フラグ */
	public static final boolean isUseKNR3_MST = ServerConfig.isFlagOn("trans.slip.dao.KNR3_MST.table");

	/** KNR4_MST使用フラグ */
	public static final boolean isUseKNR4_MST = ServerConfig.isFlagOn("trans.slip.dao.KNR4_MST.table");

	/** KNR5_MST使用フラグ */
	public static final boolean isUseKNR5_MST = ServerConfig.isFlagOn("trans.slip.dao.KNR5_MST.table");

	/** KNR6_MST使用フラグ */
	public static final boolean isUseKNR6_MST = ServerConfig.isFlagOn("trans.slip.dao.KNR6_MST.table");

	/** BMN_MST使用フラグ */
	public static final boolean isUseBMN_MST = ServerConfig.isFlagOn("trans.slip.dao.BMN_MST.table");

	/** DEN_SYU_MST使用フラグ */
	public static final boolean isUseDEN_SYU_MST = ServerConfig.isFlagOn("trans.slip.dao.DEN_SYU_MST.table");

	/** CUR_MST使用フラグ */
	public static final boolean isUseCUR_MST = ServerConfig.isFlagOn("trans.slip.dao.CUR_MST.table");

	/** AP_HOH_MST使用フラグ */
	public static final boolean isUseAP_HOH_MST = ServerConfig.isFlagOn("trans.slip.dao.AP_HOH_MST.table");

	/** AP_CBK_MST使用フラグ */
	public static final boolean isUseAP_CBK_MST = ServerConfig.isFlagOn("trans.slip.dao.AP_CBK_MST.table");

	/** TRI_SJ_MST使用フラグ */
	public static final boolean isUseTRI_SJ_MST = ServerConfig.isFlagOn("trans.slip.dao.TRI_SJ_MST.table");

	/** KTK_MST使用フラグ */
	public static final boolean isUseKTK_MST = ServerConfig.isFlagOn("trans.slip.dao.KTK_MST.table");

	/** TEK_MST使用フラグ */
	public static final boolean isUseTEK_MST = ServerConfig.isFlagOn("trans.slip.dao.TEK_MST.table");

	/** AP_SHH_MST使用フラグ */
	public static final boolean isUseAP_SHH_MST = ServerConfig.isFlagOn("trans.slip.dao.AP_SHH_MST.table");

	/** AR_NHS_MST使用フラグ */
	public static final boolean isUseAR_NHS_MST = ServerConfig.isFlagOn("trans.slip.dao.KTK_MST.table");

	/** AP_CAL_MST使用フラグ */
	public static final boolean isUseAP_CAL_MST = ServerConfig.isFlagOn("trans.slip.dao.AP_CAL_MST.table");

	/**
	 * @see jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemDataChecker#check(jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData)
	 */
	@Override
	public void check(OtherSystemData otherSystemData) throws TErroneousOtherSystemDataException, TException {

		// The connection is taken before the try block, so a failure here leaves the method at
		// once without recording an error. Once obtained, it is closed in the finally block on
		// every later path.
		this.conn = DBUtil.getConnection();

		// data must be set before any SQL is built, because getWhereSql, the slip-exists and
		// balance queries and addErrorContent all read the company, system type, slip type,
		// acceptance date and optional slip number from it.
		this.data = otherSystemData;

		// A new exception is created for every call, so errors from an earlier call on the same
		// instance are not carried over. createErroeousOtherSystemDataException is protected, so a
		// subclass can return its own subtype.
		this.ex = createErroeousOtherSystemDataException();

		try {

			// The main query is built from five overridable fragments. "WHERE 1 = 1" lets every
			// condition from getWhereSql begin with AND, including the optional slip-number
			// condition.
			sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add(getSelectSql());
			sql.add(" FROM ");
			sql.add(getFromSql());
			sql.add(" WHERE 1 = 1 ");
			sql.add(getWhereSql());
			// Ordering by slip date, slip number and row number keeps the rows of each slip
			// together and in row order while the loop walks the result.
			sql.add(" ORDER BY ");
			sql.add(getOrderSql());

			Statement statement = DBUtil.getStatement(conn);

			// rs is stored in a field because every check method and addErrorContent read the
			// current row's columns from it, not from parameters.
			rs = DBUtil.select(statement, sql);

			// 入力データ内容のチェック
			while (rs.next()) {

				// makeCommonInformation must run before checkDetail: the checks read the fields it
				// fills, and it resets isItemCheckOK and isCustomerCheckOK so that results from
				// the previous row do not carry over.
				makeCommonInformation();

				// The result of checkDetail does not affect the loop. Errors reach the caller only
				// through ex, so every row is checked even after earlier rows fail.
				if (!checkDetail()) {
					// 明細行でのチェックエラー（listオブジェクトに値を設定するのみ）
				}

			}

			// The row cursor and its statement are closed before the follow-up queries open their
			// own statements on the same connection.
			DBUtil.close(rs);
			DBUtil.close(statement);

			// Duplicate-slip errors are added to ex inside isExists. The boolean returned here is
			// not read; its effect is felt through the error-list test below.
			checkSlipExists();

			// The balance queries run only when no row check and no slip-exists check has recorded
			// an error. As a result, a batch with bad rows reports those rows and no balance
			// differences.
			if (ex.getErrorList() == null || ex.getErrorList().isEmpty()) {

				// 計上会社単位の貸借合計チェック
				checkBalance();

				// 計上会社単位の税額貸借合計チェック
				checkTaxBalance();
			}

		} catch (Exception e) {

			// 予期せぬエラー発生時
			ServerErrorHandler.handledException(e);

			// 例外の登録
			ex.addErrorContent(ex.new ErrorContent(null, null, null, 0, getMessage("I00271")));

		} finally {
			// The connection is closed on every path after it was obtained, including after an
			// unexpected exception has been turned into a generic error entry.
			DBUtil.close(conn);
		}

		// チェックエラーがあれば、例外を送出
		if (ex.getErrorList() != null && !ex.getErrorList().isEmpty()) {
			// The exception is thrown only when its list holds at least one entry. A null or empty
			// list means the batch passed, and the method returns normally.
			throw ex;
		}
	}

	/**
	 * @return sql
	 */
	protected String getSelectSql() {

		// Raw imported values come from swk.*. Columns from the joined masters, such as KMK_CODE,
		// HKM_CODE and TRI_CODE, are null when no master row matched, and the checks treat that
		// null as an unregistered code. Start and end dates get aliases such as KMK_STR_DATE
		// because several masters share those column names.
		SQLCreator selectSql = new SQLCreator();

		selectSql.add(" swk.KAI_CODE, ");
		// CMP_KAI_CODE is the company master key of the account company, since cmp is joined on
		// SWK_K_KAI_CODE. checkAccountCompany treats a null here as an account company that is not
		// registered.
		selectSql.add(" cmp.KAI_CODE CMP_KAI_CODE, ");

		// These names and non-accounting settings from the account company's master are copied
		// into a new AccountConfig for each row. They label error messages and decide whether the
		// non-accounting fields may be filled.
		selectSql.add(" cmp.CMP_KMK_NAME, ");
		selectSql.add(" cmp.CMP_HKM_NAME, ");
		selectSql.add(" cmp.CMP_UKM_NAME, ");
		selectSql.add(" cmp.KNR_NAME_1, ");
		selectSql.add(" cmp.KNR_NAME_2, ");
		selectSql.add(" cmp.KNR_NAME_3 , ");
		selectSql.add(" cmp.KNR_NAME_4, ");
		selectSql.add(" cmp.KNR_NAME_5, ");
		selectSql.add(" cmp.KNR_NAME_6, ");

		selectSql.add(" cmp.CMP_HM_KBN_1, ");
		selectSql.add(" cmp.CMP_HM_KBN_2, ");
		selectSql.add(" cmp.CMP_HM_KBN_3, ");

		selectSql.add(" cmp.CMP_HM_NAME_1, ");
		selectSql.add(" cmp.CMP_HM_NAME_2, ");
		selectSql.add(" cmp.CMP_HM_NAME_3, ");

		selectSql.add(" cmp.CMP_GRP_KBN, ");
		// Two group flags are selected: SWK_CMP_GRP_KBN belongs to the posting company
		// (swk.KAI_CODE), and CMP_GRP_KBN to the account company. checkAccountCompany requires
		// both to be "1" when the two companies differ.
		selectSql.add(" swkcmp.CMP_GRP_KBN SWK_CMP_GRP_KBN, ");

		selectSql.add(" cmp.KU_KBN, ");
		selectSql.add(" cmp.KB_KBN, ");

		// KSD_KBN from GL_CTL_MST becomes maxSettlementStage, the upper bound in
		// checkSettlementLevel.
		selectSql.add(" glc.KSD_KBN, ");
		selectSql.add(" swk.SWK_DEN_DATE, ");
		selectSql.add(" swk.SWK_DEN_NO, ");
		selectSql.add(" swk.SWK_GYO_NO, ");
		selectSql.add(" swk.SWK_UKE_DEP_CODE, ");

		selectSql.add(" swk.SWK_TEK_CODE, ");
		// MST_SWK_TEK_CODE is non-null only when TEK_MST has the slip remark code for the same
		// data type with TEK_KBN 0. checkSlipRemarkCode depends on this.
		selectSql.add(" slipremark.TEK_CODE MST_SWK_TEK_CODE, ");

		selectSql.add(" swk.SWK_TEK, ");

		selectSql.add(" swk.SWK_SYO_EMP_CODE, ");
		// EMP_MST appears three times under different aliases (emp, syoemp, iraiemp), so each
		// role's code, start date and end date come back in separate columns.
		selectSql.add(" syoemp.EMP_CODE SYO_EMP_CODE, ");
		selectSql.add(" syoemp.STR_DATE SYO_EMP_STR_DATE, ");
		selectSql.add(" syoemp.END_DATE SYO_EMP_END_DATE, ");

		selectSql.add(" swk.SWK_SYO_DATE, ");

		selectSql.add(" swk.SWK_IRAI_EMP_CODE, ");
		selectSql.add(" iraiemp.EMP_CODE IRAI_EMP_CODE, ");
		selectSql.add(" iraiemp.STR_DATE IRAI_EMP_STR_DATE, ");
		selectSql.add(" iraiemp.END_DATE IRAI_EMP_END_DATE, ");

		selectSql.add(" swk.SWK_IRAI_DEP_CODE, ");
		selectSql.add(" iraibmn.DEP_CODE IRAI_DEP_CODE, ");
		selectSql.add(" iraibmn.DEP_KBN IRAI_DEP_KBN, ");
		selectSql.add(" iraibmn.STR_DATE IRAI_DEP_STR_DATE, ");
		selectSql.add(" iraibmn.END_DATE IRAI_DEP_END_DATE, ");

		selectSql.add(" swk.SWK_IRAI_DATE, ");

		selectSql.add(" swk.SWK_SYS_KBN, ");

		selectSql.add(" swk.SWK_DEN_SYU, ");
		// SWK_IN_KBN drives checkSlipState. DATA_KBN drives isAP and isAR and also filters the
		// remark joins. A null SWK_IN_KBN means the slip type was not found in DEN_SYU_MST.
		selectSql.add(" densyu.SWK_IN_KBN, ");
		selectSql.add(" densyu.DATA_KBN, ");
		selectSql.add(" densyu.DAT_SAIBAN_FLG, ");

		// KTK_KAI_CODE1 and KTK_KAI_CODE2 come from two KTK_MST joins with the company columns
		// swapped. Each is non-null only when a relation row exists in that direction.
		selectSql.add(" ktk1.KTK_KAI_CODE KTK_KAI_CODE1, ");
		selectSql.add(" ktk2.KTK_KAI_CODE KTK_KAI_CODE2, ");

		selectSql.add(" swk.SWK_UPD_KBN, ");
		selectSql.add(" swk.SWK_KSN_KBN, ");

		selectSql.add(" swk.SWK_KMK_CODE, ");
		selectSql.add(" kmk.KMK_CODE, ");
		selectSql.add(" kmk.KMK_NAME_S, ");
		selectSql.add(" kmk.STR_DATE KMK_STR_DATE, ");
		selectSql.add(" kmk.END_DATE KMK_END_DATE, ");
		// HKM_KBN on the item master sets isSubItem. UKM_KBN on the sub-item master sets
		// isDetailItem. Either flag reads as off when its master row is absent, because getInt
		// returns 0 for SQL NULL.
		selectSql.add(" kmk.HKM_KBN, ");
		selectSql.add(" kmk.SUM_KBN KMK_SUM_KBN, ");
		selectSql.add(" kmk.KMK_CNT_AP, ");
		selectSql.add(" kmk.KMK_CNT_AR, ");

		selectSql.add(" swk.SWK_HKM_CODE, ");
		selectSql.add(" hkm.HKM_CODE, ");
		selectSql.add(" hkm.HKM_NAME_S, ");
		selectSql.add(" hkm.STR_DATE HKM_STR_DATE, ");
		selectSql.add(" hkm.END_DATE HKM_END_DATE, ");
		selectSql.add(" hkm.UKM_KBN, ");

		selectSql.add(" swk.SWK_UKM_CODE, ");
		selectSql.add(" ukm.UKM_CODE, ");
		selectSql.add(" ukm.UKM_NAME_S, ");
		selectSql.add(" ukm.STR_DATE UKM_STR_DATE, ");
		selectSql.add(" ukm.END_DATE UKM_END_DATE, ");

		selectSql.add(" zei.ZEI_CODE, ");
		selectSql.add(" zei.US_KBN, ");
		// The tax, customer, employee, management, non-accounting, currency and occurrence flags
		// are taken from the most specific item level that the row fills in; see getPreferFlgSql.
		selectSql.add(getPreferFlgSql("URI_ZEI_FLG") + ", ");
		selectSql.add(getPreferFlgSql("SIR_ZEI_FLG") + ", ");
		selectSql.add(" zei.STR_DATE ZEI_STR_DATE, ");
		selectSql.add(" zei.END_DATE ZEI_END_DATE, ");
		// ZEI_RATE becomes taxRate in makeCommonInformation. It is null when the tax code did not
		// match SZEI_MST, and the tax consistency checks treat null the same as zero.
		selectSql.add(" zei.ZEI_RATE, ");

		selectSql.add(" swk.SWK_DEP_CODE, ");
		selectSql.add(" bmn.DEP_CODE, ");
		selectSql.add(" bmn.DEP_KBN, ");
		selectSql.add(" bmn.STR_DATE DEP_STR_DATE, ");
		selectSql.add(" bmn.END_DATE DEP_END_DATE, ");

		selectSql.add(" swk.SWK_TRI_CODE, ");
		selectSql.add(" tri.TRI_CODE, ");
		selectSql.add(getPreferFlgSql("TRI_CODE_FLG") + ", ");
		selectSql.add(" tri.SIIRE_KBN, ");
		selectSql.add(" tri.TOKUI_KBN, ");
		selectSql.add(" tri.STR_DATE TRI_STR_DATE, ");
		selectSql.add(" tri.END_DATE TRI_END_DATE, ");

		selectSql.add(" swk.SWK_EMP_CODE, ");
		selectSql.add(getPreferFlgSql("EMP_CODE_FLG") + ", ");
		selectSql.add(" emp.EMP_CODE, ");
		selectSql.add(" emp.STR_DATE EMP_STR_DATE, ");
		selectSql.add(" emp.END_DATE EMP_END_DATE, ");

		selectSql.add(" swk.SWK_CUR_CODE, ");
		selectSql.add(" cur.CUR_CODE, ");
		selectSql.add(" cur.STR_DATE CUR_STR_DATE, ");
		selectSql.add(" cur.END_DATE CUR_END_DATE, ");
		selectSql.add(" cur.DEC_KETA, ");
		// keycur is the currency master row for cmp.CUR_CODE, the currency set on the account
		// company's master. Its code and decimal places are the key currency used when group
		// accounting is off.
		selectSql.add(" keycur.CUR_CODE KEY_CUR_CODE, ");
		selectSql.add(" keycur.DEC_KETA KEY_DEC_KETA, ");
		// HAS_FLG is read by checkOccurDate only when the occurdatenoifrs setting is on.
		selectSql.add(getPreferFlgSql("HAS_FLG") + ", ");

		selectSql.add(" swk.SWK_CUR_RATE, ");
		selectSql.add(" swk.SWK_DC_KBN, ");

		selectSql.add(" swk.SWK_ZEI_KBN, ");
		selectSql.add(" swk.SWK_ZEI_KIN, ");
		selectSql.add(" swk.SWK_ZEI_CODE, ");

		selectSql.add(" swk.SWK_GYO_TEK_CODE, ");
		selectSql.add(" rowremark.TEK_CODE MST_SWK_GYO_TEK_CODE, ");
		selectSql.add(" swk.SWK_GYO_TEK, ");

		selectSql.add(" swk.SWK_KNR_CODE_1, ");
		selectSql.add(" swk.SWK_KNR_CODE_2, ");
		selectSql.add(" swk.SWK_KNR_CODE_3, ");
		selectSql.add(" swk.SWK_KNR_CODE_4, ");
		selectSql.add(" swk.SWK_KNR_CODE_5, ");
		selectSql.add(" swk.SWK_KNR_CODE_6, ");

		selectSql.add(" knr1.KNR_CODE_1, ");
		selectSql.add(" knr2.KNR_CODE_2, ");
		selectSql.add(" knr3.KNR_CODE_3, ");
		selectSql.add(" knr4.KNR_CODE_4, ");
		selectSql.add(" knr5.KNR_CODE_5, ");
		selectSql.add(" knr6.KNR_CODE_6, ");

		selectSql.add(getPreferFlgSql("KNR_FLG_1") + ", ");
		selectSql.add(getPreferFlgSql("KNR_FLG_2") + ", ");
		selectSql.add(getPreferFlgSql("KNR_FLG_3") + ", ");
		selectSql.add(getPreferFlgSql("KNR_FLG_4") + ", ");
		selectSql.add(getPreferFlgSql("KNR_FLG_5") + ", ");
		selectSql.add(getPreferFlgSql("KNR_FLG_6") + ", ");

		selectSql.add(" knr1.STR_DATE KNR1_STR_DATE, ");
		selectSql.add(" knr2.STR_DATE KNR2_STR_DATE, ");
		selectSql.add(" knr3.STR_DATE KNR3_STR_DATE, ");
		selectSql.add(" knr4.STR_DATE KNR4_STR_DATE, ");
		selectSql.add(" knr5.STR_DATE KNR5_STR_DATE, ");
		selectSql.add(" knr6.STR_DATE KNR6_STR_DATE, ");

		selectSql.add(" knr1.END_DATE KNR1_END_DATE, ");
		selectSql.add(" knr2.END_DATE KNR2_END_DATE, ");
		selectSql.add(" knr3.END_DATE KNR3_END_DATE, ");
		selectSql.add(" knr4.END_DATE KNR4_END_DATE, ");
		selectSql.add(" knr5.END_DATE KNR5_END_DATE, ");
		selectSql.add(" knr6.END_DATE KNR6_END_DATE, ");

		selectSql.add(" swk.SWK_HM_1, ");
		selectSql.add(" swk.SWK_HM_2, ");
		selectSql.add(" swk.SWK_HM_3, ");

		selectSql.add(getPreferFlgSql("HM_FLG_1") + ", ");
		selectSql.add(getPreferFlgSql("HM_FLG_2") + ", ");
		selectSql.add(getPreferFlgSql("HM_FLG_3") + ", ");
		// MCR_FLG is the item's multi-currency flag. checkCurrency compares it with the text "0".
		selectSql.add(getPreferFlgSql("MCR_FLG") + ", ");

		selectSql.add(" swk.SWK_AUTO_KBN, ");
		selectSql.add(" swk.HAS_DATE, ");
		selectSql.add(" swk.SWK_AT_KMK_CODE, ");
		selectSql.add(" swk.SWK_AT_HKM_CODE, ");
		selectSql.add(" swk.SWK_AT_UKM_CODE, ");
		selectSql.add(" swk.SWK_AT_DEP_CODE, ");

		selectSql.add(" swk.SWK_K_KAI_CODE, ");

		selectSql.add(" swk.SWK_SEI_NO, ");
		selectSql.add(" swk.SWK_KIN, ");
		selectSql.add(" swk.SWK_IN_KIN, ");
		selectSql.add(" swk.SWK_SIHA_KBN, ");
		selectSql.add(" swk.SWK_SIHA_DATE_AP, ");
		selectSql.add(" swk.SWK_HOH_CODE_AP, ");
		// The hoh columns come from AP_HOH_MST matched on the payment method code.
		// checkPaymentMethod reads the code, period and HOH_SIH_KBN; checkAPBankAccount reads
		// HOH_NAI_CODE.
		selectSql.add(" hoh.HOH_HOH_CODE, ");
		selectSql.add(" hoh.STR_DATE HOH_STR_DATE, ");
		selectSql.add(" hoh.END_DATE HOH_END_DATE, ");
		selectSql.add(" hoh.HOH_SIH_KBN, ");
		selectSql.add(" hoh.HOH_NAI_CODE, ");
		selectSql.add(" swk.SWK_HORYU_KBN, ");
		selectSql.add(" swk.SWK_TJK_CODE, ");
		selectSql.add(" trisj.TJK_CODE, ");
		selectSql.add(" trisj.STR_DATE TRISJ_STR_DATE, ");
		selectSql.add(" trisj.END_DATE TRISJ_END_DATE, ");
		selectSql.add(" swk.SWK_AR_DATE, ");
		selectSql.add(" swk.SWK_UKE_DATE, ");
		selectSql.add(" swk.SWK_CBK_CODE, ");
		selectSql.add(" cbk.CBK_CBK_CODE, ");
		selectSql.add(" cbk.STR_DATE CBK_STR_DATE, ");
		selectSql.add(" cbk.END_DATE CBK_END_DATE, ");
		selectSql.add(" cbk.CBK_OUT_FB_KBN, ");
		selectSql.add(" swk.SWK_TUKE_KBN, ");
		selectSql.add(" swk.SWK_IN_ZEI_KIN, ");
		// The shh and nhs columns come from masters joined on the company alone. Only
		// SHH_SEI_NO_KBN and NHS_SEI_NO_INP_KBN are read, by the invoice-number checks.
		selectSql.add(" shh.KAI_CODE SHH_KAI_CODE, ");
		selectSql.add(" shh.SHH_SEI_NO_KBN, ");
		selectSql.add(" shh.SHH_SIHA_1, ");
		selectSql.add(" shh.SHH_SIHA_5, ");
		selectSql.add(" shh.SHH_SIHA_10, ");
		selectSql.add(" shh.SHH_SIHA_15, ");
		selectSql.add(" shh.SHH_SIHA_20, ");
		selectSql.add(" shh.SHH_SIHA_25, ");
		selectSql.add(" shh.SHH_SIHA_30, ");
		selectSql.add(" nhs.NHS_SEI_NO_INP_KBN, ");
		// The calendar columns are non-null only when AP_CAL_MST has a row whose formatted date
		// equals the row's payment date. checkCalendar treats a null CAL_DATE as no calendar
		// entry.
		selectSql.add(" cal.CAL_DATE, ");
		selectSql.add(" cal.CAL_HARAI, ");
		selectSql.add(" cal.CAL_BNK_KBN, ");
		selectSql.add(" cal.CAL_SHA ");

		return selectSql.toSQL();
	}

	/**
	 * @return from句
	 */
	protected String getFromSql() {

		// companyCode comes from the inherited getCompanyCode(). It is passed as the parameter of
		// every master join whose company column becomes the "?" placeholder.
		String companyCode = getCompanyCode();
		// Each isUse flag chooses how one master is keyed. When the flag is on, the master is
		// matched on a column of the imported row; when it is off, it is matched on the bound
		// placeholder, that is, the company from getCompanyCode().
		String companyCodeKMK_MST = isUseKMK_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeHKM_MST = isUseHKM_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeUKM_MST = isUseUKM_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeSZEI_MST = isUseSZEI_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeTRI_MST = isUseTRI_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeEMP_MST = isUseEMP_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeKNR1_MST = isUseKNR1_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeKNR2_MST = isUseKNR2_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeKNR3_MST = isUseKNR3_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeKNR4_MST = isUseKNR4_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeKNR5_MST = isUseKNR5_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeKNR6_MST = isUseKNR6_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeBMN_MST = isUseBMN_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeDEN_SYU_MST = isUseDEN_SYU_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeCUR_MST = isUseCUR_MST ? "swk.SWK_K_KAI_CODE" : "?";
		// The key-currency, payment-method, bank-account, payment-condition and inter-company
		// masters use swk.KAI_CODE, the posting company, when their flag is on. Most other masters
		// use SWK_K_KAI_CODE, the account company.
		String companyCodeKEY_CUR_MST = isUseCUR_MST ? "swk.KAI_CODE" : "?";
		String companyCodeAP_HOH_MST = isUseAP_HOH_MST ? "swk.KAI_CODE" : "?";
		String companyCodeAP_CBK_MST = isUseAP_CBK_MST ? "swk.KAI_CODE" : "?";
		String companyCodeTRI_SJ_MST = isUseTRI_SJ_MST ? "swk.KAI_CODE" : "?";
		String companyCodeKTK_MST = isUseKTK_MST ? "swk.KAI_CODE" : "?";
		String companyCodeTEK_MST = isUseTEK_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeAP_SHH_MST = isUseAP_SHH_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeAR_NHS_MST = isUseAR_NHS_MST ? "swk.SWK_K_KAI_CODE" : "?";
		String companyCodeAP_CAL_MST = isUseAP_CAL_MST ? "swk.SWK_K_KAI_CODE" : "?";

		SQLCreator fromSql = new SQLCreator();

		// Every join is LEFT OUTER, so an imported row with an unknown code is still returned,
		// with that master's columns null. The null is what the checks test.
		fromSql.add(" " + getDataTable() + " swk ");
		// The same CMP_MST is joined twice: cmp for the account company and swkcmp for the posting
		// company.
		fromSql.add(" LEFT OUTER JOIN CMP_MST cmp ON swk.SWK_K_KAI_CODE = cmp.KAI_CODE ");
		fromSql.add(" LEFT OUTER JOIN CMP_MST swkcmp ON swk.KAI_CODE = swkcmp.KAI_CODE ");
		// GL_CTL_MST is joined on the account company and supplies only KSD_KBN.
		fromSql.add(" LEFT OUTER JOIN GL_CTL_MST glc ON swk.SWK_K_KAI_CODE = glc.KAI_CODE ");
		fromSql.add(" LEFT OUTER JOIN KMK_MST kmk ON " + companyCodeKMK_MST + " = kmk.KAI_CODE ", companyCode);
		fromSql.add("                            AND swk.SWK_KMK_CODE   = kmk.KMK_CODE ");
		// HKM_MST is matched on item and sub-item together, so a sub-item code that exists only
		// under another item finds no row.
		fromSql.add(" LEFT OUTER JOIN HKM_MST hkm ON " + companyCodeHKM_MST + " = hkm.KAI_CODE ", companyCode);
		fromSql.add("                            AND swk.SWK_KMK_CODE   = hkm.KMK_CODE ");
		fromSql.add("                            AND swk.SWK_HKM_CODE   = hkm.HKM_CODE ");
		// UKM_MST is matched on all three item levels, so a detail code must belong to the exact
		// item and sub-item pair given.
		fromSql.add(" LEFT OUTER JOIN UKM_MST ukm ON " + companyCodeUKM_MST + " = ukm.KAI_CODE ", companyCode);
		fromSql.add("                            AND swk.SWK_KMK_CODE   = ukm.KMK_CODE ");
		fromSql.add("                            AND swk.SWK_HKM_CODE   = ukm.HKM_CODE ");
		fromSql.add("                            AND swk.SWK_UKM_CODE   = ukm.UKM_CODE ");
		// SZEI_MST is matched on the tax code alone. Whether the item allows that tax type is
		// checked in Java, in checkTaxCode.
		fromSql.add(" LEFT OUTER JOIN SZEI_MST zei ON " + companyCodeSZEI_MST + " = zei.KAI_CODE ", companyCode);
		fromSql.add("                             AND swk.SWK_ZEI_CODE   = zei.ZEI_CODE ");
		fromSql.add(" LEFT OUTER JOIN TRI_MST tri ON " + companyCodeTRI_MST + " = tri.KAI_CODE ", companyCode);
		fromSql.add("                            AND swk.SWK_TRI_CODE   = tri.TRI_CODE ");
		fromSql.add(" LEFT OUTER JOIN EMP_MST emp ON " + companyCodeEMP_MST + " = emp.KAI_CODE ", companyCode);
		fromSql.add("                            AND swk.SWK_EMP_CODE   = emp.EMP_CODE ");
		fromSql.add(" LEFT OUTER JOIN KNR1_MST knr1 ON " + companyCodeKNR1_MST + " = knr1.KAI_CODE ", companyCode);
		fromSql.add("                              AND swk.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ");
		fromSql.add(" LEFT OUTER JOIN KNR2_MST knr2 ON " + companyCodeKNR2_MST + " = knr2.KAI_CODE ", companyCode);
		fromSql.add("                              AND swk.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 ");
		fromSql.add(" LEFT OUTER JOIN KNR3_MST knr3 ON " + companyCodeKNR3_MST + " = knr3.KAI_CODE ", companyCode);
		fromSql.add("                              AND swk.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 ");
		fromSql.add(" LEFT OUTER JOIN KNR4_MST knr4 ON " + companyCodeKNR4_MST + " = knr4.KAI_CODE ", companyCode);
		fromSql.add("                              AND swk.SWK_KNR_CODE_4 = knr4.KNR_CODE_4 ");
		fromSql.add(" LEFT OUTER JOIN KNR5_MST knr5 ON " + companyCodeKNR5_MST + " = knr5.KAI_CODE ", companyCode);
		fromSql.add("                              AND swk.SWK_KNR_CODE_5 = knr5.KNR_CODE_5 ");
		fromSql.add(" LEFT OUTER JOIN KNR6_MST knr6 ON " + companyCodeKNR6_MST + " = knr6.KAI_CODE ", companyCode);
		fromSql.add("                              AND swk.SWK_KNR_CODE_6 = knr6.KNR_CODE_6 ");
		fromSql.add(" LEFT OUTER JOIN BMN_MST bmn ON " + companyCodeBMN_MST + " = bmn.KAI_CODE ", companyCode);
		fromSql.add("                            AND swk.SWK_DEP_CODE   = bmn.DEP_CODE ");
		// syoemp and iraiemp reuse the employee master's company key choice, so the approver and
		// the requester are looked up under the same company as the row's employee.
		fromSql.add(" LEFT OUTER JOIN EMP_MST syoemp ON " + companyCodeEMP_MST + " = syoemp.KAI_CODE ", companyCode);
		fromSql.add("                               AND swk.SWK_SYO_EMP_CODE = syoemp.EMP_CODE ");
		fromSql.add(" LEFT OUTER JOIN EMP_MST iraiemp ON " + companyCodeEMP_MST + " = iraiemp.KAI_CODE ", companyCode);
		fromSql.add("                                AND swk.SWK_IRAI_EMP_CODE = iraiemp.EMP_CODE ");
		// The requesting department gets its own BMN_MST alias, so its code, type and period do
		// not collide with the row's own department.
		fromSql.add(" LEFT OUTER JOIN BMN_MST iraibmn ON " + companyCodeBMN_MST + " = iraibmn.KAI_CODE ", companyCode);
		fromSql.add("                                AND swk.SWK_IRAI_DEP_CODE = iraibmn.DEP_CODE ");
		// The join condition is split over two lines. The parameter goes with the first line
		// because that line holds the possible placeholder.
		fromSql.add(" LEFT OUTER JOIN DEN_SYU_MST densyu ON " + companyCodeDEN_SYU_MST, companyCode);
		fromSql.add("                                                          = densyu.KAI_CODE ");
		fromSql.add("                                   AND swk.SWK_DEN_SYU    = densyu.DEN_SYU_CODE ");
		fromSql.add(" LEFT OUTER JOIN CUR_MST cur ON " + companyCodeCUR_MST + " = cur.KAI_CODE ", companyCode);
		fromSql.add("                            AND swk.SWK_CUR_CODE   = cur.CUR_CODE ");
		// keycur matches cmp.CUR_CODE, so it depends on the cmp join that appears earlier in the
		// FROM clause.
		fromSql.add(" LEFT OUTER JOIN CUR_MST keycur ON " + companyCodeKEY_CUR_MST, companyCode);
		fromSql.add("                                                = keycur.KAI_CODE ");
		fromSql.add("                               AND cmp.CUR_CODE = keycur.CUR_CODE ");
		fromSql.add(" LEFT OUTER JOIN AP_HOH_MST hoh ON " + companyCodeAP_HOH_MST + " = hoh.KAI_CODE ", companyCode);
		fromSql.add("                               AND swk.SWK_HOH_CODE_AP = hoh.HOH_HOH_CODE ");
		fromSql.add(" LEFT OUTER JOIN AP_CBK_MST cbk  ON " + companyCodeAP_CBK_MST + " = cbk.KAI_CODE ", companyCode);
		fromSql.add("                               AND swk.SWK_CBK_CODE = cbk.CBK_CBK_CODE ");
		// TRI_SJ_MST must match both the customer code and the payment condition code, so a
		// condition that belongs to another customer finds no row.
		fromSql.add(" LEFT OUTER JOIN TRI_SJ_MST trisj ON " + companyCodeTRI_SJ_MST, companyCode);
		fromSql.add("                                                      = trisj.KAI_CODE ");
		fromSql.add("                                 AND swk.SWK_TRI_CODE = trisj.TRI_CODE ");
		fromSql.add("                                 AND swk.SWK_TJK_CODE = trisj.TJK_CODE ");
		// ktk1 puts the chosen company in KAI_CODE and the account company in KTK_KAI_CODE. ktk2
		// reverses the roles, so the two joins test the relation in each direction.
		fromSql.add(" LEFT OUTER JOIN  KTK_MST ktk1 ON ktk1.KAI_CODE     = " + companyCodeKTK_MST, companyCode);
		fromSql.add("                              AND ktk1.KTK_KAI_CODE = swk.SWK_K_KAI_CODE ");
		fromSql.add(" LEFT OUTER JOIN  KTK_MST ktk2 ON ktk2.KTK_KAI_CODE = " + companyCodeKTK_MST, companyCode);
		fromSql.add("                              AND ktk2.KAI_CODE     = swk.SWK_K_KAI_CODE ");
		// Both remark joins filter on densyu.DATA_KBN, so they depend on the densyu join above.
		// TEK_KBN 0 selects slip-level remarks and TEK_KBN 1 selects row-level remarks.
		fromSql.add(" LEFT OUTER JOIN TEK_MST slipremark ON " + companyCodeTEK_MST, companyCode);
		fromSql.add("                                                          = slipremark.KAI_CODE ");
		fromSql.add("                                   AND swk.SWK_TEK_CODE   = slipremark.TEK_CODE ");
		fromSql.add("                                   AND densyu.DATA_KBN    = slipremark.DATA_KBN ");
		fromSql.add("                                   AND slipremark.TEK_KBN = 0 ");
		fromSql.add(" LEFT OUTER JOIN TEK_MST rowremark ON " + companyCodeTEK_MST, companyCode);
		fromSql.add("                                                           = rowremark.KAI_CODE ");
		fromSql.add("                                  AND swk.SWK_GYO_TEK_CODE = rowremark.TEK_CODE ");
		fromSql.add("                                  AND densyu.DATA_KBN      = rowremark.DATA_KBN ");
		fromSql.add("                                  AND rowremark.TEK_KBN    = 1 ");

		// These three masters are matched on the company, and AP_CAL_MST also on the date. Their
		// columns feed only the AP and AR header checks.
		fromSql.add(" LEFT OUTER JOIN AP_SHH_MST shh ON " + companyCodeAP_SHH_MST + " = shh.KAI_CODE ", companyCode);
		fromSql.add(" LEFT OUTER JOIN AR_NHS_MST nhs ON " + companyCodeAR_NHS_MST + " = nhs.KAI_CODE ", companyCode);
		fromSql.add(" LEFT OUTER JOIN AP_CAL_MST cal ON " + companyCodeAP_CAL_MST + " = cal.KAI_CODE ", companyCode);
		// The calendar date is turned into a YYYYMMDD string so it can be compared with
		// SWK_SIHA_DATE_AP, which is stored as text.
		fromSql.add("                              AND swk.SWK_SIHA_DATE_AP = TODATESTRING(cal.CAL_DATE, 'YYYYMMDD') ");

		return fromSql.toSQL();
	}

	/**
	 * @return where句
	 */
	protected String getWhereSql() {

		// These conditions pick one batch: company, system type, slip type and acceptance date,
		// with the date formatted as a plain YMD string. getSlipExistsWhereSql, checkBalance and
		// checkTaxBalance repeat the same conditions, so all of them must be kept the same.
		SQLCreator whereSql = new SQLCreator();

		whereSql.add(" AND   swk.KAI_CODE = ? ", data.getCompanyCode());
		whereSql.add(" AND swk.SWK_SYS_KBN = ? ", data.getSystemTypeCode());
		whereSql.add(" AND swk.SWK_DEN_SYU = ? ", data.getSlipTypeCode());
		whereSql.add(" AND swk.SWK_UKE_DATE = ? ", DateUtil.toYMDPlainString(data.getAcceptDate()));

		// The slip number is optional. When it is empty, every slip in the batch is checked; when
		// it is set, only that slip is checked.
		if (!Util.isNullOrEmpty(data.getSlipNo())) {
			whereSql.add(" AND swk.SWK_DEN_NO = ?  ", data.getSlipNo());
		}

		return whereSql.toSQL();
	}

	/**
	 * @return order句
	 */
	protected String getOrderSql() {

		// This order lets the main loop visit the rows of one slip together, with row 1, the
		// header row used by the AP and AR checks, first.
		SQLCreator orderSql = new SQLCreator();

		orderSql.add(" swk.SWK_DEN_DATE, ");
		orderSql.add(" swk.SWK_DEN_NO, ");
		orderSql.add(" swk.SWK_GYO_NO ");

		return orderSql.toSQL();
	}

	/**
	 * 内訳科目、補助科目、科目の順に優先してフラグを取得するSQLを生成する
	 * 
	 * @param flg
	 * @return sql
	 */
	protected String getPreferFlgSql(String flg) {

		// The CASE statement picks the flag from the most specific level the row uses. For
		// example, getPreferFlgSql("MCR_FLG") gives ukm.MCR_FLG when SWK_UKM_CODE is set,
		// otherwise hkm.MCR_FLG when SWK_HKM_CODE is set, otherwise kmk.MCR_FLG, aliased as
		// MCR_FLG. The test is on the imported code being non-null, not on a master match, so an
		// unknown sub-item code yields a NULL flag that getInt reads as 0.
		SQLCreator preferFlgSql = new SQLCreator();

		preferFlgSql.add(" CASE ");
		preferFlgSql.add("   WHEN swk.SWK_UKM_CODE IS NOT NULL THEN ukm." + flg);
		preferFlgSql.add("   WHEN swk.SWK_HKM_CODE IS NOT NULL THEN hkm." + flg);
		preferFlgSql.add("   ELSE kmk." + flg);
		preferFlgSql.add(" END " + flg);

		return preferFlgSql.toSQL();
	}

	/**
	 * 明細情報のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkDetail() throws Exception {

		// 1.伝票日付
		checkSlipDate();

		// 2.勘定会社
		checkAccountCompany();

		// 主科目チェック
		boolean noItemError = checkItem();

		// 補助科目チェック
		boolean noSubItemError = checkSubItem();

		// 内訳科目チェック
		boolean noDetailItemError = checkDetailItem();

		// checkItem, checkSubItem and checkDetailItem must run before this line. Tax code,
		// customer, employee, management, non-accounting, multi-currency and AP item checks return
		// early when isItemCheckOK is false, because their flags come from the item masters. This
		// keeps one bad item code from causing a cascade of follow-on errors.
		isItemCheckOK = noItemError && noSubItemError && noDetailItemError;

		// 3.税区分
		checkTaxCode();

		// 4.消費税区分
		checkTaxType();

		// 5.税額-消費税区分-税率 税区分-税額の整合性チェック
		checkTaxCombine();

		// 6.税額
		checkTaxAmount();

		// 7.税額-金額 の整合性チェック
		checkTaxAmountAndAmount();

		// 8.税率-税額 の整合性チェック
		checkTaxAmountAndTaxRate();

		// 9.外貨税額
		checkForeignTaxAmount();

		// 11.顧客入力チェック
		checkCustomer();

		// 12.従業員入力チェック
		checkEmplyee();

		// 13.管理1入力チェック
		checkManagement1();

		// 14.管理2入力チェック
		checkManagement2();

		// 15.管理3入力チェック
		checkManagement3();

		// 16.管理4入力チェック
		checkManagement4();

		// 17.管理5入力チェック
		checkManagement5();

		// 18.管理6入力チェック
		checkManagement6();

		// 19.非会計1入力チェック
		checkNonAccounting1();

		// 20.非会計2入力チェック
		checkNonAccounting2();

		// 21.非会計3入力チェック
		checkNonAccounting3();

		// 22.部門コード
		checkDepartment();

		// 23.伝票摘要コード
		checkSlipRemarkCode();

		// 24.伝票摘要
		checkSlipRemark();

		// 25.明細摘要コード
		checkRowRemark();

		// 26.依頼者コード
		checkIssueEmployee();

		// 27.依頼部門コード
		checkIssueDepartmentCode();

		// 28.依頼日付
		checkIssueDate();

		// 29.データの状態
		checkSlipState();

		// 30.決済段階チェック
		checkSettlementLevel();

		// 31.自会社の締め状態、決済段階、伝票日付の連動チェック
		checkCompanyClose();

		// 32.勘定会社の締め状態、決済段階、伝票日付の連動チェック
		checkAccountCompanyClose();

		// 33.通貨
		checkCurrency();

		// 35.承認者
		checkApproveEmployee();

		// 36.承認日付チェック処理
		checkApproveDate();

		// 37.貸借チェック
		checkDebitOrCredit();

		// 38.発生日
		checkOccurDate();

		// 39.外貨金額
		checkForeignAmount();

		// 40.レート
		checkRate();

		// 41.金額
		checkAmount();

		// 42.外貨金額←→金額の関係
		checkAmoutCombine();

		// 43.振替区分
		checkTransferDivision();

		// 債務
		checkAP();

		// 売上
		checkAR();

		// The method returns true whatever happened. Each check records its own errors into ex,
		// and the callers depend on that list rather than on this value.
		return true;
	}

	/**
	 * 明細共通情報設定
	 * 
	 * @throws Exception
	 */
	protected void makeCommonInformation() throws Exception {
		// 伝票日付
		slipDate = rs.getString("SWK_DEN_DATE");

		// dtSlipDate is assigned only when slipDate parses. checkSlipDate records an error for the
		// empty and unparsable cases.
		if (isDate(slipDate)) {
			dtSlipDate = DateUtil.toDate(slipDate);
		}

		// 発生日
		occurDate = rs.getString("HAS_DATE");

		// dtOccurDate is filled in the same way, from HAS_DATE. checkTaxCode uses it as the base
		// date for the tax code's valid period.
		if (isDate(occurDate)) {
			dtOccurDate = DateUtil.toDate(occurDate);
		}

		// When HAS_DATE is null, the occurDate string takes the slip date. dtOccurDate is not
		// changed by this fallback, and checkOccurDate reads HAS_DATE directly instead of this
		// field.
		if (occurDate == null) {
			occurDate = slipDate;
		}

		// 自会社
		currentCompanyCode = Util.avoidNullNT(rs.getString("KAI_CODE"));

		// 勘定会社
		accountCompanyCode = Util.avoidNullNT(rs.getString("SWK_K_KAI_CODE"));

		// 会社マスタ
		ac = new AccountConfig();
		// A new AccountConfig is built for each row from the account company's master columns, so
		// rows for different account companies in one batch get their own labels and
		// non-accounting settings.
		ac.setItemName(rs.getString("CMP_KMK_NAME"));
		ac.setSubItemName(rs.getString("CMP_HKM_NAME"));
		ac.setDetailItemName(rs.getString("CMP_UKM_NAME"));
		ac.setManagement1Name(rs.getString("KNR_NAME_1"));
		ac.setManagement2Name(rs.getString("KNR_NAME_2"));
		ac.setManagement3Name(rs.getString("KNR_NAME_3"));
		ac.setManagement4Name(rs.getString("KNR_NAME_4"));
		ac.setManagement5Name(rs.getString("KNR_NAME_5"));
		ac.setManagement6Name(rs.getString("KNR_NAME_6"));
		// The three non-accounting types are read with getInt, so a missing company master row
		// gives 0 for each.
		ac.setNonAccounting1(rs.getInt("CMP_HM_KBN_1"));
		ac.setNonAccounting2(rs.getInt("CMP_HM_KBN_2"));
		ac.setNonAccounting3(rs.getInt("CMP_HM_KBN_3"));
		ac.setNonAccounting1Name(rs.getString("CMP_HM_NAME_1"));
		ac.setNonAccounting2Name(rs.getString("CMP_HM_NAME_2"));
		ac.setNonAccounting3Name(rs.getString("CMP_HM_NAME_3"));

		// 最大決算段階
		maxSettlementStage = rs.getInt("KSD_KBN");

		// 科目コード
		itemCode = Util.avoidNullNT(rs.getString("SWK_KMK_CODE"));

		// 科目名称
		itemNames = Util.avoidNullNT(rs.getString("KMK_NAME_S"));

		// 補助科目表示フラグ
		isSubItem = (rs.getInt("HKM_KBN") == 1);

		// 補助科目コード
		subItemCode = Util.avoidNullNT(rs.getString("SWK_HKM_CODE"));

		// 補助科目名称
		subItemNames = Util.avoidNullNT(rs.getString("HKM_NAME_S"));

		// 内訳科目表示フラグ
		isDetailItem = (rs.getInt("UKM_KBN") == 1);

		// 内訳科目コード
		detailItemCode = Util.avoidNullNT(rs.getString("SWK_UKM_CODE"));

		// 内訳科目名称
		detailItemNames = Util.avoidNullNT(rs.getString("UKM_NAME_S"));

		// The item label is built in the form "(name:codes names)". For example, item label
		// "Item", code "100", sub-item "01" with name "Petty", no detail item, and item name
		// "Cash" give "(Item:100-01 Cash-Petty)".
		errorItemMessage = "(" + ac.getItemName() + ":" + itemCode;

		// The sub-item and detail parts are added only when a code was entered, so an item-only
		// row gives "(Item:100 Cash)".
		if (!Util.isNullOrEmpty(subItemCode)) {
			errorItemMessage += "-" + subItemCode;
		}

		if (!Util.isNullOrEmpty(detailItemCode)) {
			errorItemMessage += "-" + detailItemCode;
		}

		errorItemMessage += " " + itemNames;

		if (!Util.isNullOrEmpty(subItemCode)) {
			errorItemMessage += "-" + subItemNames;
		}

		if (!Util.isNullOrEmpty(detailItemCode)) {
			errorItemMessage += "-" + detailItemNames;
		}

		errorItemMessage += ")";

		// 税区分
		taxCode = Util.avoidNullNT(rs.getString("SWK_ZEI_CODE"));

		// 消費税区分
		taxType = Util.avoidNullNT(rs.getString("SWK_ZEI_KBN"));

		// 得意先/仕入先
		customerCode = Util.avoidNullNT(rs.getString("SWK_TRI_CODE"));

		// データの状態(1.未承認/3.承認済み)
		slipState = Util.avoidNullNT(rs.getString("SWK_UPD_KBN"));

		// データ区分
		dataType = Util.avoidNullNT(rs.getString("DATA_KBN"));

		// 行の税率
		taxRate = DecimalUtil.toBigDecimal(rs.getString("ZEI_RATE"));

		// 外貨金額
		foreignAmount = Util.avoidNullNT(rs.getString("SWK_IN_KIN"));

		// 基軸金額
		amount = Util.avoidNullNT(rs.getString("SWK_KIN"));

		// 税額
		taxAmount = Util.avoidNullNT(rs.getString("SWK_ZEI_KIN"));

		// 決算段階
		settlementLevel = Util.avoidNullNT(rs.getString("SWK_KSN_KBN"));

		// 通貨
		currencyCode = Util.avoidNullNT(rs.getString("SWK_CUR_CODE"));

		// Under group accounting, the key currency and its decimal places come from the inherited
		// getCompany() configuration instead of the keycur columns of the row. Tax-amount and
		// amount digit checks then use that single company's key currency.
		if (SlipLogic.isGroupAccounting()) {
			keyCurrencyCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
			keyDigits = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		} else {
			// キー通貨
			keyCurrencyCode = Util.avoidNullNT(rs.getString("KEY_CUR_CODE"));

			// 小数点桁数(キー通貨)
			keyDigits = rs.getInt("KEY_DEC_KETA");
		}

		// 支払日
		paymentDay = Util.avoidNullNT(rs.getString("SWK_SIHA_DATE_AP"));

		// 回収日
		receiveDay = Util.avoidNullNT(rs.getString("SWK_AR_DATE"));

		// 債務FLAG判断
		isAP = "23".equals(dataType);

		// 売上FLAG判断
		isAR = "31".equals(dataType);

		// ヘッダーFLAG判断
		isHeader = "1".equals(rs.getString("SWK_GYO_NO"));

		// currentSlipNo is kept for each row. Error entries take the slip number from the result
		// set column, not from this field.
		currentSlipNo = Util.avoidNullNT(rs.getString("SWK_DEN_NO"));

		// Both gates start false for each row. isItemCheckOK is set in checkDetail, and
		// isCustomerCheckOK is set only at the end of a fully passed checkCustomer, which
		// checkPaymentMethod and checkPaymentSetting then require.
		isItemCheckOK = false;
		isCustomerCheckOK = false;
	}

	/**
	 * 伝票日付チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkSlipDate() throws Exception {

		// Every check in this class stops at its first failure, so each field produces at most one
		// error per row. Here an empty date is reported before an unparsable one.
		if (Util.isNullOrEmpty(slipDate)) {
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00599" }));
			return false;
		}

		if (!isDate(slipDate)) {
			// The raw text is passed into the message so the user can see which value failed to
			// parse.
			addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C00599", slipDate }));
			return false;
		}

		return true;
	}

	/**
	 * 勘定会社入力チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkAccountCompany() throws Exception {
		// マスタ存在チェック用 会社コード
		String masterCompanyCode = rs.getString("CMP_KAI_CODE");
		// 会社間マスタ存在チェック用 会社コード
		String ktkCompanyCode1 = rs.getString("KTK_KAI_CODE1");
		// Both inter-company columns are read up front, but they are consulted only when the
		// posting and account companies differ.
		String ktkCompanyCode2 = rs.getString("KTK_KAI_CODE2");
		// 勘定会社が未入力
		if (Util.isNullOrEmpty(accountCompanyCode)) {
			// An empty account company is reported before the master lookup, because a null
			// CMP_KAI_CODE would otherwise look like an unregistered code.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01052" }));
			return false;
		}
		// マスタ存在チェック
		if (Util.isNullOrEmpty(masterCompanyCode)) {
			// The company master was joined on SWK_K_KAI_CODE, so a null key means the account
			// company entered is not in CMP_MST.
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C01052", accountCompanyCode }));
			return false;
		}
		// 計上会社 != 勘定会社
		if (!currentCompanyCode.equals(accountCompanyCode)) {
			// 計上会社のグループ区分が"1"でない場合
			if (!"1".equals(rs.getString("SWK_CMP_GRP_KBN"))) {
				// For a cross-company row, the posting company's group flag is tested first, then
				// the account company's flag. Each must equal "1".
				addErrorContent(data, ex, rs, getMessage("I00269", new Object[] { "C00053", "C11240" }));
				return false;
			}
			if (!"1".equals(rs.getString("CMP_GRP_KBN"))) {
				addErrorContent(data, ex, rs, getMessage("I00269", new Object[] { "C01052", "C11240" }));
				return false;
			}
			// 計上会社 → 勘定会社
			if (Util.isNullOrEmpty(ktkCompanyCode2)) {
				// ktk2, the row keyed by the account company in KAI_CODE, is missing. The message
				// takes the account company first and the posting company second.
				addErrorContent(data, ex, rs, getMessage("I00270", new Object[] { accountCompanyCode,
					currentCompanyCode }));
				return false;
			}
			// 勘定会社 → 計上会社
			if (Util.isNullOrEmpty(ktkCompanyCode1)) {
				// ktk1, the row keyed by the account company in KTK_KAI_CODE, is missing. The
				// message takes the two company codes in the reverse order of the previous check.
				addErrorContent(data, ex, rs, getMessage("I00270", new Object[] { currentCompanyCode,
					accountCompanyCode }));
				return false;
			}
		}
		// A row whose posting company equals its account company passes with no group or
		// inter-company requirement.
		return true;
	}

	/**
	 * 科目コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkItem() throws Exception {
		// マスタ存在チェック用 科目コード
		String masterItemCode = rs.getString("KMK_CODE");

		// 科目コードの入力チェック
		if (Util.isNullOrEmpty(itemCode)) {
			// The item label from the company master names the missing field, so the message uses
			// each company's own term for it.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { ac.getItemName() }));
			return false;
		}

		// 科目コードの存在チェック
		if (Util.isNullOrEmpty(masterItemCode)) {
			// A null KMK_CODE means KMK_MST had no row for the item code under the chosen company
			// key.
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { ac.getItemName(), itemCode }));
			return false;
		}

		// 適用期間内チェック
		if (!isInTerm(dtSlipDate, rs.getDate("KMK_STR_DATE"), rs.getDate("KMK_END_DATE"))) {
			// The valid period is tested against dtSlipDate. isInTerm lets the row pass when any
			// of the three dates is null.
			addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { ac.getItemName(), itemCode }));
			return false;
		}

		// Items of the SUM and TITLE types cannot take postings. Each type has its own word code
		// in the message.
		ItemSumType itemSumType = ItemSumType.get(rs.getInt("KMK_SUM_KBN"));

		if (ItemSumType.SUM == itemSumType) {
			addErrorContent(data, ex, rs, getMessage("I00258", new Object[] { "C02158", itemCode }));
			return false;
		}

		if (ItemSumType.TITLE == itemSumType) {
			addErrorContent(data, ex, rs, getMessage("I00258", new Object[] { "C02159", itemCode }));
			return false;
		}
		return true;
	}

	/**
	 * 補助科目コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkSubItem() throws Exception {
		// マスタ存在チェック用 補助科目コード
		String masterSubItemCode = rs.getString("HKM_CODE");
		// This label leaves out sub-item and detail parts, because the sub-item itself is what is
		// being checked.
		String itemMessage = "(" + ac.getItemName() + ":" + itemCode + " " + itemNames + ")";

		// isSubItem comes from the item master's HKM_KBN. An item that needs a sub-item must have
		// one entered and registered.
		if (isSubItem && Util.isNullOrEmpty(subItemCode)) {
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { ac.getSubItemName(), itemMessage }));
			return false;
		}

		if (isSubItem && Util.isNullOrEmpty(masterSubItemCode)) {
			addErrorContent(data, ex,
				rs,
				getMessage("I00256", new Object[] { ac.getSubItemName(), subItemCode }) + itemMessage);
			return false;
		}

		// The period test applies only when the item takes sub-items. It uses the sub-item
		// master's dates against the slip date.
		if (isSubItem & !isInTerm(dtSlipDate, rs.getDate("HKM_STR_DATE"), rs.getDate("HKM_END_DATE"))) {
			addErrorContent(data, ex,
				rs,
				getMessage("I00257", new Object[] { ac.getSubItemName(), subItemCode }) + itemMessage);
			return false;
		}

		// A sub-item code entered for an item that does not take sub-items is rejected, even if
		// the code exists.
		if (!isSubItem && !Util.isNullOrEmpty(subItemCode)) {
			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { ac.getSubItemName(), subItemCode, itemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 内訳科目コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkDetailItem() throws Exception {
		// マスタ存在チェック用 内訳科目コード
		String masterDetailItemCode = rs.getString("UKM_CODE");

		// isDetailItem comes from HKM_MST.UKM_KBN, so it is false whenever no sub-item master row
		// matched. In that case a detail code entered is reported by the last test in this method.
		if (isDetailItem && Util.isNullOrEmpty(detailItemCode)) {
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { ac.getDetailItemName() }));
			return false;
		}

		if (isDetailItem && Util.isNullOrEmpty(masterDetailItemCode)) {
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { ac.getDetailItemName(), detailItemCode }));
			return false;
		}

		// As with the sub-item, the detail item's valid period is enforced only when the sub-item
		// requires a detail item.
		if (isDetailItem & !isInTerm(dtSlipDate, rs.getDate("UKM_STR_DATE"), rs.getDate("UKM_END_DATE"))) {
			addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { ac.getDetailItemName(), detailItemCode }));
			return false;
		}

		// A detail code entered where the sub-item does not take one is rejected.
		if (!isDetailItem && !Util.isNullOrEmpty(detailItemCode)) {
			addErrorContent(data, ex, rs, getMessage("I00258", new Object[] { ac.getDetailItemName(), detailItemCode }));
			return false;
		}

		return true;
	}

	/**
	 * 税区分のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkTaxCode() throws Exception {

		// This check is skipped when any item level failed, since the tax flags would come from an
		// unmatched item master.
		if (!isItemCheckOK) {
			return false;
		}
		// 売上税FLAG
		boolean isSaleTax = rs.getInt("URI_ZEI_FLG") == 1;
		// 仕入税FLAG
		boolean isPurchaseTax = rs.getInt("SIR_ZEI_FLG") == 1;
		// マスタ存在チェック用税区分コード
		String masterTaxCode = rs.getString("ZEI_CODE");
		// The tax type comes from the matched tax code's US_KBN. It decides which of the item's
		// sales and purchase flags must be on.
		TaxType masterTaxType = TaxType.get(rs.getInt("US_KBN"));

		// When the item allows sales or purchase tax, the tax code must be entered, registered and
		// valid for the occurrence date.
		if (isSaleTax || isPurchaseTax) {
			if (Util.isNullOrEmpty(taxCode)) {
				// 「{0}が入力されていません。{1}」
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01813", errorItemMessage }));
				return false;
			}

			if (Util.isNullOrEmpty(masterTaxCode)) {
				// 「{0}（{1}）はマスタに登録されていません。」
				addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C01813", taxCode }));
				return false;
			}

			// The base date here is dtOccurDate, unlike most period checks, which use dtSlipDate.
			if (!isInTerm(dtOccurDate, rs.getDate("ZEI_STR_DATE"), rs.getDate("ZEI_END_DATE"))) {
				// 「{0}（{1}）の適用期間ではありません。」
				addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C01813", taxCode }));
				return false;
			}

			// A sales-type tax code is rejected on an item whose sales-tax flag is off, even when
			// the item's purchase-tax flag is on.
			if (!isSaleTax && TaxType.SALES == masterTaxType) {
				// 「{0}（{1}）は{2}区分に設定されていません。」
				addErrorContent(data, ex, rs,
					getMessage("I00258", new Object[] { "C11241", taxCode, errorItemMessage }));
				return false;
			}

			// In the same way, a purchase-type tax code needs the item's purchase-tax flag.
			if (!isPurchaseTax && TaxType.PURCHAESE == masterTaxType) {
				// 「{0}（{1}）は{2}区分に設定されていません。」
				addErrorContent(data, ex, rs,
					getMessage("I00258", new Object[] { "C11242", taxCode, errorItemMessage }));
				return false;
			}
		}

		// An item with neither flag accepts an empty tax code, or a code whose master type is NOT.
		// For example, both flags 0 and a code of sales type gives an error.
		if (!isSaleTax && !isPurchaseTax && ((!Util.isNullOrEmpty(taxCode)) && (TaxType.NOT != masterTaxType))) {
			// 「{0}（{1}）は{2}区分に設定されていません。」
			addErrorContent(data, ex, rs, getMessage("I00258", new Object[] { "C01813", taxCode, errorItemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 消費税区分のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkTaxType() throws Exception {
		// チェックエラー：「消費税区分」が未入力です。
		if (Util.isNullOrEmpty(taxType)) {
			// The consumption-tax type is required on every row, whatever the item settings.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00673" }));
			return false;
		}

		// チェックエラー：「消費税区分」の値が想定外です。
		if (!taxType.equals("0") && !taxType.equals("1") && !taxType.equals("2")) {
			// Only "0", "1" and "2" are accepted. checkTaxCombine then gives each value its own
			// requirement on the tax code and rate.
			addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C00673", taxType }));
			return false;
		}
		return true;
	}

	/**
	 * 税額-消費税区分-税率 税区分-税額の整合性チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkTaxCombine() throws Exception {
		// チェックエラー： 「税区分」が未入力かつ、「消費税区分」が"0"または"1"の場合
		if (Util.isNullOrEmpty(taxCode) && ("0".equals(taxType) || "1".equals(taxType))) {
			// Types "0" and "1" need a tax code. This test runs even when checkTaxCode was
			// skipped, so an empty code is reported here as well.
			addErrorContent(data, ex, rs, getMessage("I00273", new Object[] { taxCode, taxType }));
			return false;
		}

		// チェックエラー： 「税率」が未入力または0かつ、 「消費税区分」が"0"または"1"の場合
		if (DecimalUtil.isNullOrZero(taxRate) && ("0".equals(taxType) || "1".equals(taxType))) {
			// Types "0" and "1" also need a non-zero rate. taxRate is null when the tax code
			// matched no master row, so an unknown code fails here too.
			addErrorContent(data, ex, rs, getMessage("I00274", new Object[] { taxCode, taxType }));
			return false;
		}

		// チェックエラー： 「税率」がゼロ以外かつ、 「消費税区分」が"2"の場合
		if (!(DecimalUtil.isNullOrZero(taxRate)) && "2".equals(taxType)) {
			// Type "2" needs an empty or zero rate. For example, type "2" with a code whose rate
			// is 10 gives an error.
			addErrorContent(data, ex, rs, getMessage("I00274", new Object[] { taxCode, taxType }));
			return false;
		}
		return true;
	}

	/**
	 * 税額のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkTaxAmount() throws Exception {
		// 税額のチェック
		// 税額が未入力
		if (Util.isNullOrEmpty(taxAmount)) {
			// 「{0}が入力されていません。」
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00674" }));
			// The tax amount is required as a value even when it is zero.
			return false;
		}
		// 税額が数値以外の場合
		if (!isNumeric(taxAmount)) {
			// 「{0}（{1}）が数値ではありません。」
			addErrorContent(data, ex, rs, getMessage("I00259", new Object[] { "C00674", taxAmount }));
			return false;
		}

		// Parsing happens only after isNumeric has accepted the text, so a non-numeric string
		// never reaches the BigDecimal constructor.
		BigDecimal nmTaxAmount = new BigDecimal(taxAmount);

		// 税区分が未入力、かつ 税額がゼロ以外
		if (Util.isNullOrEmpty(taxCode) && (!DecimalUtil.isZero(nmTaxAmount))) {
			// 「{0}が未入力の場合、{1}は0で入力してください。」
			addErrorContent(data, ex, rs, getMessage("I00275", new Object[] { "C00573", "C00674" }));
			// With no tax code, the tax amount must be zero. For example, "0.00" passes and "5"
			// gives an error.
			return false;
		}

		// The allowed decimal places are those of the key currency, taken from the group
		// configuration or from keycur.
		int keyDecimalPoint = keyDigits;// 小数点桁数
		int keyScale = nmTaxAmount.scale();

		// 税額の小数点桁数はキー通貨の小数点桁数まで
		if (keyScale > keyDecimalPoint) {
			// Extra decimal places are allowed only when StringUtil.rightBX, applied to the raw
			// text with the number of extra places, returns a null or zero value. For example, key
			// digits 0 and "100.50" have scale 2, so rightBX is called with a count of 2.
			String valu = StringUtil.rightBX(taxAmount, (keyScale - keyDecimalPoint));
			if (!DecimalUtil.isNullOrZero(valu)) {
				addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C00674", nmTaxAmount }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 税額←→金額のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkTaxAmountAndAmount() throws Exception {
		// This check runs only when both values are numeric; other checks report non-numeric
		// input. A zero on either side passes, so foreign 1000 with tax -80 fails, but tax 0
		// passes.
		if (isNumeric(foreignAmount) && isNumeric(taxAmount)) {
			BigDecimal nmforeignAmount = new BigDecimal(foreignAmount);
			BigDecimal nmtaxAmount = new BigDecimal(taxAmount);

			// チェックエラー：外貨金額と税額の符号が異なり、どちらもゼロでない場合
			if (nmforeignAmount.signum() != nmtaxAmount.signum() && nmforeignAmount.signum() != 0
				&& nmtaxAmount.signum() != 0) {

				// 「{0}と{1}は同じ符号で入力してください。」
				addErrorContent(data, ex, rs, getMessage("I00276", new Object[] { "C00674", "C00574" }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 税率--税額←→金額のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkTaxAmountAndTaxRate() throws Exception {
		// チェックエラー： 「税率」が未入力または0の場合かつ、「税額」が未入力/ゼロ以外の場合
		if (DecimalUtil.isNullOrZero(taxRate) && !(DecimalUtil.isNullOrZero(taxAmount))) {
			// 「税額に値が入力されている場合、税率は入力しなければなりません。」
			addErrorContent(data, ex, rs, getMessage("I00318", new Object[] { "C11244" }));
			// An entered, non-zero tax amount needs a non-zero tax rate. Both values are tested
			// with DecimalUtil.isNullOrZero, so an empty tax amount passes here.
			return false;
		}
		return true;
	}

	/**
	 * 9.外貨税額の整合性チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkForeignTaxAmount() throws Exception {
		// 外貨税額が未入力
		String taxForeignAmount = rs.getString("SWK_IN_ZEI_KIN");
		// The foreign tax amount is read directly from SWK_IN_ZEI_KIN, not from a field, and is
		// required on every row.
		if (Util.isNullOrEmpty(taxForeignAmount)) {
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00575" }));
			return false;
		}

		// 外貨税額が数値以外の場合
		if (!isNumeric(taxForeignAmount)) {
			addErrorContent(data, ex, rs, getMessage("I00259", new Object[] { "C00575", taxForeignAmount }));
			return false;
		}

		// As with the key-currency tax amount, parsing happens only after the numeric check.
		BigDecimal nmForeignTaxAmount = new BigDecimal(taxForeignAmount);

		// チェックエラー： 「税区分」が未入力で、「外貨税額」がゼロ以外の場合
		if (Util.isNullOrEmpty(taxCode) && !DecimalUtil.isZero(nmForeignTaxAmount)) {
			// 「{0}が未入力の場合、{1}は0で入力してください。」
			addErrorContent(data, ex, rs, getMessage("I00275", new Object[] { "C00573", "C00575" }));
			// With no tax code, the foreign tax amount must be zero, just as checkTaxAmount
			// requires of the key tax amount.
			return false;
		}
		return true;

	}

	/**
	 * 得意先/仕入先のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkCustomer() throws Exception {

		// This check is skipped when the item failed. isCustomerCheckOK then stays false, which
		// also turns off the AP payment-method and payment-condition checks.
		if (!isItemCheckOK) {
			return false;
		}

		// マスタ存在チェック用 得意先/仕入先コード
		String masterCustomerCode = rs.getString("TRI_CODE");
		// The customer type comes from the most specific item level. NONE means no customer may be
		// entered; any other value makes the customer required.
		CustomerType customerType = CustomerType.get(rs.getInt("TRI_CODE_FLG"));

		if (CustomerType.NONE != customerType) {
			// 得意先/仕入先コードが未入力
			if (Util.isNullOrEmpty(customerCode)) {
				// {0}が入力されていません。{1}
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00408", errorItemMessage }));
				return false;
			}
			// マスタ存在チェック用 得意先/仕入先
			if (Util.isNullOrEmpty(masterCustomerCode)) {
				// A null TRI_CODE means the customer code matched no TRI_MST row under the chosen
				// company key.
				addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00408", customerCode }));
				return false;
			}
			// 仕入区分を取得
			CustomerPurchaseType customerPurchaseType = CustomerPurchaseType.get(rs.getInt("SIIRE_KBN"));
			// 顧客区分
			if (CustomerType.VENDOR == customerType && CustomerPurchaseType.NotPurchase == customerPurchaseType) {
				// A VENDOR-type item needs a partner whose purchase flag is not NotPurchase. A
				// CUSTOMER-type item needs one whose client flag is not NotClient.
				addErrorContent(data, ex, rs,
					getMessage("I00277", new Object[] { "C00408", "C01295", customerCode, errorItemMessage }));
				return false;
			}
			// 得意先区分を取得
			CustomerClientType customerClientType = CustomerClientType.get(rs.getInt("TOKUI_KBN"));
			// 顧客区分
			if (CustomerType.CUSTOMER == customerType && CustomerClientType.NotClient == customerClientType) {
				addErrorContent(data, ex, rs,
					getMessage("I00277", new Object[] { "C00408", "C01296", customerCode, errorItemMessage }));
				return false;
			}
			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("TRI_STR_DATE"), rs.getDate("TRI_END_DATE"))) {
				// The customer's valid period is tested after its type checks, against the slip
				// date.
				addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00408", customerCode }));
				return false;
			}
		}
		// 科目で顧客に指定されていないが、顧客コードが指定された
		if (CustomerType.NONE == customerType && (!Util.isNullOrEmpty(customerCode))) {
			// A customer code entered where the item allows none is rejected, even if that partner
			// exists.
			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { "C00408", customerCode, errorItemMessage }));
			return false;
		}

		// This line is reached only when every test passed, including the case where neither the
		// item nor the row uses a customer.
		isCustomerCheckOK = true;

		return true;
	}

	/**
	 * 従業員コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkEmplyee() throws Exception {
		// The employee checks follow the same pattern as the customer checks: they are skipped on
		// item failure, and the EMP_CODE_FLG from the most specific item level decides whether a
		// code is required or forbidden.
		if (!isItemCheckOK) {
			return false;
		}
		// 従業員.コード
		String employeeCode = rs.getString("SWK_EMP_CODE");
		// マスタ存在チェック用 従業員コード
		String masterEmployeeCode = rs.getString("EMP_CODE");
		// 従業員有効フラグ
		boolean isEmployee = (rs.getInt("EMP_CODE_FLG") == 1);
		if (isEmployee) {
			if (Util.isNullOrEmpty(employeeCode)) {
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00246", errorItemMessage }));
				return false;
			}
			// A null EMP_CODE means no employee master row matched under the company key chosen by
			// isUseEMP_MST.
			if (Util.isNullOrEmpty(masterEmployeeCode)) {
				addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00246", employeeCode }));
				return false;
			}
			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("EMP_STR_DATE"), rs.getDate("EMP_END_DATE"))) {
				// The employee's valid period is tested against the slip date. Null bounds pass,
				// because of isInTerm.
				addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00246", employeeCode }));
				return false;
			}
		}

		// 従業員という科目設定なし & 従業員コード入力あり
		if (!isEmployee && (!Util.isNullOrEmpty(employeeCode))) {
			// A code entered for an item without the employee flag is reported with the item
			// label, so the user can see which item forbids it.
			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { "C00246", employeeCode, errorItemMessage }));
			return false;
		}
		return true;
	}

	/**
	 * 管理1コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkManagement1() throws Exception {

		// Each management field is required when its flag at the most specific item level is 1 and
		// forbidden otherwise. The field names in the messages come from the account company's
		// configuration.
		if (!isItemCheckOK) {
			return false;
		}

		// 管理1.コード
		String management1Code = rs.getString("SWK_KNR_CODE_1");

		// マスタ存在チェック用 管理1コード
		String masterManagement1Code = rs.getString("KNR_CODE_1");

		// 管理1有効フラグ
		boolean isManagement1 = (rs.getInt("KNR_FLG_1") == 1);

		// While the flag is on, the tests run in this order: entered, registered in KNR1_MST,
		// valid for the slip date.
		if (isManagement1) {

			if (Util.isNullOrEmpty(management1Code)) {
				addErrorContent(data, ex, rs,
					getMessage("I00255", new Object[] { ac.getManagement1Name(), errorItemMessage }));
				return false;
			}

			if (Util.isNullOrEmpty(masterManagement1Code)) {
				addErrorContent(data, ex, rs,
					getMessage("I00256", new Object[] { ac.getManagement1Name(), management1Code }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("KNR1_STR_DATE"), rs.getDate("KNR1_END_DATE"))) {
				addErrorContent(data, ex, rs,
					getMessage("I00257", new Object[] { ac.getManagement1Name(), management1Code }));
				return false;
			}
		}

		// With the flag off, any entered code is an error whether or not it exists in the master.
		if (!isManagement1 && (!Util.isNullOrEmpty(management1Code))) {
			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { ac.getManagement1Name(), management1Code, errorItemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 管理2コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkManagement2() throws Exception {
		// Works like checkManagement1, but uses SWK_KNR_CODE_2, KNR2_MST, KNR_FLG_2 and the second
		// management name.
		if (!isItemCheckOK) {
			return false;
		}

		// 管理2.コード
		String management2Code = rs.getString("SWK_KNR_CODE_2");

		// マスタ存在チェック用 管理2コード
		String masterManagement2Code = rs.getString("KNR_CODE_2");

		// 管理2有効フラグ
		boolean isManagement2 = (rs.getInt("KNR_FLG_2") == 1);

		if (isManagement2) {

			if (Util.isNullOrEmpty(management2Code)) {

				addErrorContent(data, ex, rs,
					getMessage("I00255", new Object[] { ac.getManagement2Name(), errorItemMessage }));
				return false;
			}

			// A null KNR_CODE_2 means the code matched no KNR2_MST row under the company key
			// chosen by isUseKNR2_MST.
			if (Util.isNullOrEmpty(masterManagement2Code)) {
				addErrorContent(data, ex, rs,
					getMessage("I00256", new Object[] { ac.getManagement2Name(), management2Code }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("KNR2_STR_DATE"), rs.getDate("KNR2_END_DATE"))) {
				addErrorContent(data, ex, rs,
					getMessage("I00257", new Object[] { ac.getManagement2Name(), management2Code }));
				return false;
			}
		}

		// With the flag off, any entered code is rejected whether or not it exists.
		if (!isManagement2 && ((!Util.isNullOrEmpty(management2Code)))) {
			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { ac.getManagement2Name(), management2Code, errorItemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 管理3コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkManagement3() throws Exception {
		// Works like checkManagement1, but uses the third management columns, KNR3_MST and
		// KNR_FLG_3.
		if (!isItemCheckOK) {
			return false;
		}

		// 管理3.コード
		String management3Code = rs.getString("SWK_KNR_CODE_3");

		// マスタ存在チェック用 管理3コード
		String masterManagement3Code = rs.getString("KNR_CODE_3");

		// 管理3有効フラグ
		boolean isManagement3 = (rs.getInt("KNR_FLG_3") == 1);

		if (isManagement3) {

			if (Util.isNullOrEmpty(management3Code)) {
				addErrorContent(data, ex, rs,
					getMessage("I00255", new Object[] { ac.getManagement3Name(), errorItemMessage }));
				return false;
			}

			// A null KNR_CODE_3 means the code matched no KNR3_MST row.
			if (Util.isNullOrEmpty(masterManagement3Code)) {
				addErrorContent(data, ex, rs,
					getMessage("I00256", new Object[] { ac.getManagement3Name(), management3Code }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("KNR3_STR_DATE"), rs.getDate("KNR3_END_DATE"))) {

				addErrorContent(data, ex, rs,
					getMessage("I00257", new Object[] { ac.getManagement3Name(), management3Code }));
				return false;
			}
		}

		// With the flag off, any entered code is rejected.
		if (!isManagement3 && (!Util.isNullOrEmpty(management3Code))) {
			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { ac.getManagement3Name(), management3Code, errorItemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 管理4コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkManagement4() throws Exception {
		// Works like checkManagement1, but uses the fourth management columns, KNR4_MST and
		// KNR_FLG_4.
		if (!isItemCheckOK) {
			return false;
		}

		// 管理4.コード
		String management4Code = rs.getString("SWK_KNR_CODE_4");

		// マスタ存在チェック用 管理4コード
		String masterManagement4Code = rs.getString("KNR_CODE_4");

		// 管理4有効フラグ
		boolean isManagement4 = (rs.getInt("KNR_FLG_4") == 1);

		if (isManagement4) {

			if (Util.isNullOrEmpty(management4Code)) {

				addErrorContent(data, ex, rs,
					getMessage("I00255", new Object[] { ac.getManagement4Name(), errorItemMessage }));
				return false;
			}

			// A null KNR_CODE_4 means the code matched no KNR4_MST row.
			if (Util.isNullOrEmpty(masterManagement4Code)) {
				addErrorContent(data, ex, rs,
					getMessage("I00256", new Object[] { ac.getManagement4Name(), management4Code }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("KNR4_STR_DATE"), rs.getDate("KNR4_END_DATE"))) {

				addErrorContent(data, ex, rs,
					getMessage("I00257", new Object[] { ac.getManagement4Name(), management4Code }));
				return false;
			}
		}

		// With the flag off, any entered code is rejected.
		if (!isManagement4 && ((!Util.isNullOrEmpty(management4Code)))) {

			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { ac.getManagement4Name(), management4Code, errorItemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 管理5コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkManagement5() throws Exception {
		// Works like checkManagement1, but uses the fifth management columns, KNR5_MST and
		// KNR_FLG_5.
		if (!isItemCheckOK) {
			return false;
		}

		// 管理5.コード
		String management5Code = rs.getString("SWK_KNR_CODE_5");

		// マスタ存在チェック用 管理5コード
		String masterManagement5Code = rs.getString("KNR_CODE_5");

		// 管理5有効フラグ
		boolean isManagement5 = (rs.getInt("KNR_FLG_5") == 1);

		if (isManagement5) {

			if (Util.isNullOrEmpty(management5Code)) {

				addErrorContent(data, ex, rs,
					getMessage("I00255", new Object[] { ac.getManagement5Name(), errorItemMessage }));
				return false;
			}

			// A null KNR_CODE_5 means the code matched no KNR5_MST row.
			if (Util.isNullOrEmpty(masterManagement5Code)) {

				addErrorContent(data, ex, rs,
					getMessage("I00256", new Object[] { ac.getManagement5Name(), management5Code }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("KNR5_STR_DATE"), rs.getDate("KNR5_END_DATE"))) {

				addErrorContent(data, ex, rs,
					getMessage("I00257", new Object[] { ac.getManagement5Name(), management5Code }));
				return false;
			}
		}

		// With the flag off, any entered code is rejected.
		if (!isManagement5 && (!Util.isNullOrEmpty(management5Code))) {
			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { ac.getManagement5Name(), management5Code, errorItemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 管理6コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkManagement6() throws Exception {

		// Works like checkManagement1, but uses the sixth management columns, KNR6_MST and
		// KNR_FLG_6.
		if (!isItemCheckOK) {
			return false;
		}

		// 管理6.コード
		String management6Code = rs.getString("SWK_KNR_CODE_6");

		// マスタ存在チェック用 管理6コード
		String masterManagement6Code = rs.getString("KNR_CODE_6");

		// 管理6有効フラグ
		boolean isManagement6 = (rs.getInt("KNR_FLG_6") == 1);

		if (isManagement6) {

			if (Util.isNullOrEmpty(management6Code)) {

				addErrorContent(data, ex, rs,
					getMessage("I00255", new Object[] { ac.getManagement6Name(), errorItemMessage }));
				return false;
			}
			// A null KNR_CODE_6 means the code matched no KNR6_MST row.
			if (Util.isNullOrEmpty(masterManagement6Code)) {

				addErrorContent(data, ex, rs,
					getMessage("I00256", new Object[] { ac.getManagement6Name(), management6Code }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("KNR6_STR_DATE"), rs.getDate("KNR6_END_DATE"))) {

				addErrorContent(data, ex, rs,
					getMessage("I00257", new Object[] { ac.getManagement6Name(), management6Code }));
				return false;
			}
		}

		// With the flag off, any entered code is rejected.
		if (!isManagement6 && ((!Util.isNullOrEmpty(management6Code)))) {

			addErrorContent(data, ex, rs,
				getMessage("I00258", new Object[] { ac.getManagement6Name(), management6Code, errorItemMessage }));
			return false;
		}

		return true;
	}

	/**
	 * 非会計１コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkNonAccounting1() throws Exception {

		// Non-accounting fields are optional. They are checked only when filled, and only after
		// the item passed.
		if (!isItemCheckOK) {
			return false;
		}

		// 非会計1有効フラグ
		boolean isNonAccounting1 = (rs.getInt("HM_FLG_1") == 1);
		// The value is free text. Its required format comes from the company setting, not from a
		// master table.
		String nonAccounting1 = rs.getString("SWK_HM_1");

		if (!Util.isNullOrEmpty(nonAccounting1)) {
			// A filled value needs both the company to use this field and the item's HM_FLG_1 to
			// be 1. If either is off, the value is rejected.
			if (!ac.isUseNotAccounting1() || !isNonAccounting1) {
				// 「{0}（{1}）は{2}に設定されていません。」
				addErrorContent(data, ex, rs,
					getMessage("I00258", new Object[] { ac.getNonAccounting1Name(), nonAccounting1, errorItemMessage }));
				return false;
			}

			// The company's field type then decides the format: NUMBER requires Util.isNumber, and
			// YMD_DATE and YMDHM_DATE require DateUtil.toDate to accept the text. Each type has
			// its own message.
			if (NonAccountingDivision.NUMBER == ac.getNonAccounting1() && !isNumeric(nonAccounting1)) {
				// 「{0}（{1}）が数値ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00259", new Object[] { ac.getNonAccounting1Name(), nonAccounting1 }));
				return false;
			}

			if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting1() && !isDate(nonAccounting1)) {
				// 「{0}（{1}）が日付ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00260", new Object[] { ac.getNonAccounting1Name(), nonAccounting1 }));
				return false;
			}

			// The date-and-time type goes through isDate(value, false), and its error has a
			// different message code from the date-only type.
			if (NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting1() && !isDate(nonAccounting1, false)) {
				// 「{0}（{1}）が日付ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00266", new Object[] { ac.getNonAccounting1Name(), nonAccounting1 }));
				return false;
			}
		}

		return true;
	}

	/**
	 * 非会計2コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkNonAccounting2() throws Exception {
		// Works like checkNonAccounting1, but uses SWK_HM_2, HM_FLG_2 and the company's second
		// non-accounting type and name.
		if (!isItemCheckOK) {
			return false;
		}

		boolean isNonAccounting2 = rs.getInt("HM_FLG_2") == 1;
		String nonAccounting2 = rs.getString("SWK_HM_2");

		if (!Util.isNullOrEmpty(nonAccounting2)) {
			// A value is rejected unless both the company and the item enable this field.
			if (!ac.isUseNotAccounting2() || !isNonAccounting2) {
				// 「{0}（{1}）は{2}に設定されていません。」
				addErrorContent(data, ex, rs,
					getMessage("I00258", new Object[] { ac.getNonAccounting2Name(), nonAccounting2, errorItemMessage }));
				return false;
			}

			// The same three format rules as field 1 apply, using the company's second
			// non-accounting type.
			if (NonAccountingDivision.NUMBER == ac.getNonAccounting2() && !isNumeric(nonAccounting2)) {
				// 「{0}（{1}）が数値ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00259", new Object[] { ac.getNonAccounting2Name(), nonAccounting2 }));
				return false;
			}
			if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting2() && !isDate(nonAccounting2)) {
				// 「{0}（{1}）が日付ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00260", new Object[] { ac.getNonAccounting2Name(), nonAccounting2 }));
				return false;
			}

			if (NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting2() && !isDate(nonAccounting2, false)) {
				// 「{0}（{1}）が日付ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00266", new Object[] { ac.getNonAccounting2Name(), nonAccounting2 }));
				return false;
			}
		}

		return true;
	}

	/**
	 * 非会計3コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkNonAccounting3() throws Exception {
		// Works like checkNonAccounting1, but uses SWK_HM_3, HM_FLG_3 and the company's third type
		// and name.
		if (!isItemCheckOK) {
			return false;
		}

		// 非会計3有効フラグ
		boolean isNonAccounting3 = (rs.getInt("HM_FLG_3") == 1);
		String nonAccounting3 = rs.getString("SWK_HM_3");

		if (!Util.isNullOrEmpty(nonAccounting3)) {
			// A value is rejected unless both the company and the item enable this field.
			if (!ac.isUseNotAccounting3() || !isNonAccounting3) {
				// 「{0}（{1}）は{2}に設定されていません。」
				addErrorContent(data, ex, rs,
					getMessage("I00258", new Object[] { ac.getNonAccounting3Name(), nonAccounting3, errorItemMessage }));
				return false;
			}

			// The same three format rules apply, using the company's third non-accounting type.
			if (NonAccountingDivision.NUMBER == ac.getNonAccounting3() && !isNumeric(nonAccounting3)) {
				// 「{0}（{1}）が数値ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00259", new Object[] { ac.getNonAccounting3Name(), nonAccounting3 }));
				return false;
			}

			if (NonAccountingDivision.YMD_DATE == ac.getNonAccounting3() && !isDate(nonAccounting3)) {
				// 「{0}（{1}）が日付ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00260", new Object[] { ac.getNonAccounting3Name(), nonAccounting3 }));
				return false;
			}

			if (NonAccountingDivision.YMDHM_DATE == ac.getNonAccounting3() && !isDate(nonAccounting3, false)) {
				// 「{0}（{1}）が日付ではありません。」
				addErrorContent(data, ex, rs,
					getMessage("I00266", new Object[] { ac.getNonAccounting3Name(), nonAccounting3 }));
				return false;
			}
		}

		return true;
	}

	/**
	 * 部門コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkDepartment() throws Exception {

		// 部門コード、マスタ存在チェック用 部門コード
		String departmentCode = rs.getString("SWK_DEP_CODE");
		// The department is required on every row, and it is checked whether or not the item
		// passed.
		String masterDepartmentCode = rs.getString("DEP_CODE");

		// 部門未入力
		if (Util.isNullOrEmpty(departmentCode)) {
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00863" }));
			return false;
		}
		// 部門マスタ存在チェック
		if (Util.isNullOrEmpty(masterDepartmentCode)) {
			// A null DEP_CODE means the department matched no BMN_MST row under the company key
			// chosen by isUseBMN_MST.
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00863", departmentCode }));
			return false;
		}

		// The department's valid period is tested against the slip date.
		if (!isInTerm(dtSlipDate, rs.getDate("DEP_STR_DATE"), rs.getDate("DEP_END_DATE"))) {
			addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00863", departmentCode }));
			return false;
		}

		// A summary department cannot take postings, so the SUM type is rejected after the
		// existence and period tests.
		DepartmentSumType departmentSumType = DepartmentSumType.get(rs.getInt("DEP_KBN"));

		if (DepartmentSumType.SUM == departmentSumType) {
			addErrorContent(data, ex, rs,
				getMessage("I00277", new Object[] { "C00863", "C11245", departmentCode }));
			return false;
		}
		return true;
	}

	/**
	 * 伝票摘要コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkSlipRemarkCode() throws Exception {

		// The slip remark code is optional. It is tested only when entered.
		String slipRemarkCode = rs.getString("SWK_TEK_CODE");
		String masterSlipRemarkCode = rs.getString("MST_SWK_TEK_CODE");

		// An entered code must match a TEK_MST row with the same data type as the slip type and
		// TEK_KBN 0. A remark code defined only for rows, or only for another data type, fails.
		if (!Util.isNullOrEmpty(slipRemarkCode) && Util.isNullOrEmpty(masterSlipRemarkCode)) {
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00569", slipRemarkCode }));
			return false;
		}

		return true;
	}

	/**
	 * 伝票摘要のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkSlipRemark() throws Exception {

		// The remark text is required on every row, not only on the header, and the message
		// includes the row's item label.
		String slipRemark = rs.getString("SWK_TEK");

		if (Util.isNullOrEmpty(slipRemark)) {

			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00569", errorItemMessage }));
			return false;
		}
		return true;
	}

	/**
	 * 明細摘要コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkRowRemark() throws Exception {

		// 明細摘要コード
		String rowRemarkCode = rs.getString("SWK_GYO_TEK_CODE");
		// The row remark code is optional. When entered, it must match a TEK_MST row with TEK_KBN
		// 1 and the slip type's data type.
		String masterRowRemarkCode = rs.getString("MST_SWK_GYO_TEK_CODE");
		// 明細摘要コードのマスタ存在チェック
		if (!Util.isNullOrEmpty(rowRemarkCode) && Util.isNullOrEmpty(masterRowRemarkCode)) {

			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00119", rowRemarkCode }));
			return false;
		}
		return true;
	}

	/**
	 * 依頼者コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */

	protected boolean checkIssueEmployee() throws Exception {

		// 依頼者コード
		String issueEmployeeCode = rs.getString("SWK_IRAI_EMP_CODE");

		// マスタ存在チェック用 依頼者コード
		String masterIssueEmployeeCode = rs.getString("IRAI_EMP_CODE");

		// 未入力
		if (!isInputEmployeeCode(issueEmployeeCode)) {
			// The tests go through three overridable methods, so a subclass can change what counts
			// as entered, existing or in period. In this class, entered means a non-empty code.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01945" }));
			return false;
		}

		// 従業員存在チェック
		if (!isExistsEmployeeCode(data.getCompanyCode(), accountCompanyCode, masterIssueEmployeeCode)) {

			// In this class, existence depends only on whether the joined IRAI_EMP_CODE is
			// non-empty. The two company codes passed in are not used in that decision.
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C11246", issueEmployeeCode }));
			return false;
		}

		// 適用期間内チェック
		if (!isInTermEmployeeCode(data.getCompanyCode(), accountCompanyCode, dtSlipDate,
			rs.getDate("IRAI_EMP_STR_DATE"), rs.getDate("IRAI_EMP_END_DATE"))) {

			// 「{0}（{1}）の適用期間ではありません。」
			addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C01945", issueEmployeeCode }));
			// The requester's valid period comes from iraiemp and is tested against the slip date
			// through isInTermEmployeeCode.
			return false;
		}
		return true;
	}

	/**
	 * 依頼部門コードのチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */

	protected boolean checkIssueDepartmentCode() throws Exception {

		// 依頼部門コード
		String issueDepartmentCode = rs.getString("SWK_IRAI_DEP_CODE");
		// マスタ存在チェック用 依頼部門コード
		String masterIssueDepartmentCode = rs.getString("IRAI_DEP_CODE");

		// 依頼部門の未入力
		if (Util.isNullOrEmpty(issueDepartmentCode)) {
			// The requesting department is required on every row, and it is checked like the row's
			// own department but against the iraibmn alias.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00994" }));
			return false;
		}

		// 依頼部門マスタ存在チェック
		if (Util.isNullOrEmpty(masterIssueDepartmentCode)) {
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00994", issueDepartmentCode }));
			return false;
		}

		// 適用期間内チェック
		if (!isInTerm(dtSlipDate, rs.getDate("IRAI_DEP_STR_DATE"), rs.getDate("IRAI_DEP_END_DATE"))) {
			addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00994", issueDepartmentCode }));
			return false;
		}

		// 集計部門は不可
		DepartmentSumType issueDepartmentSumType = DepartmentSumType.get(rs.getInt("IRAI_DEP_KBN"));

		// A summary-type requesting department is rejected, as in checkDepartment.
		if (DepartmentSumType.SUM == issueDepartmentSumType) {
			addErrorContent(data, ex, rs,
				getMessage("I00277", new Object[] { "C00994", "C11245", issueDepartmentCode }));
			return false;
		}

		return true;
	}

	/**
	 * 依頼日付のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkIssueDate() throws Exception {

		// 依頼日付
		String issueDate = rs.getString("SWK_IRAI_DATE");

		// 未入力
		if (Util.isNullOrEmpty(issueDate)) {
			// The request date is required and must parse. It is not compared with the slip date.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01946" }));
			return false;
		}

		// 日付ではない場合
		if (!isDate(issueDate)) {
			addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C01946", issueDate }));
			return false;
		}
		return true;
	}

	/**
	 * データ状態チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkSlipState() throws Exception {
		// 伝票区分
		int slipStateType = rs.getInt("SWK_IN_KBN");
		// SWK_IN_KBN is read both as an int and as a string. getInt returns 0 for SQL NULL, so the
		// null test on the string has to come before the type-0 rule; otherwise an unknown slip
		// type would be judged as type 0.
		String checkSlipState = rs.getString("SWK_IN_KBN"); // 伝票区分
		String slipType = rs.getString("SWK_DEN_SYU");
		// データの状態の未入力
		if (Util.isNullOrEmpty(slipState)) {
			// 「{0}が入力されていません。」
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01069" }));
			// The state is required before the slip type is checked. An empty state is reported
			// even when the slip type is also unknown.
			return false;
		}
		// 伝票種別マスタが存在しない場合
		if (Util.isNullOrEmpty(checkSlipState)) {
			// 「{0}の伝票種コード{1}は存在しません。」
			addErrorContent(data, ex, rs, getMessage("I00278", new Object[] { accountCompanyCode, slipType }));
			// A null SWK_IN_KBN means DEN_SYU_MST had no row for the slip type under the chosen
			// company key. The message names the account company and the slip type code.
			return false;
		}

		// 伝票区分"0"の場合、データの状態は"1"のみ
		if (slipStateType == 0 && !"1".equals(slipState)) {
			// Slip type 0 accepts only state "1", and slip type 1 accepts only state "3". Any
			// other slip type value leaves the state unchecked beyond being entered.
			addErrorContent(data, ex, rs, getMessage("I00279", new Object[] { "C01258", 1 }));
			return false;
		}

		// 伝票区分"1"の場合、データの状態は"3"のみ
		if (1 == slipStateType && !"3".equals(slipState)) {
			addErrorContent(data, ex, rs, getMessage("I00279", new Object[] { "C01168", 3 }));
			return false;
		}
		return true;
	}

	/**
	 * 決済段階のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkSettlementLevel() throws Exception {
		// 決済段階の未入力
		if (Util.isNullOrEmpty(settlementLevel)) {
			// The settlement level is required and must be numeric before its range is tested.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00610" }));
			return false;
		}

		// 決済段階が数値以外
		if (!isNumeric(settlementLevel)) {
			// isNumeric uses Util.isNumber, which may accept decimals. The range test below parses
			// with Integer.parseInt.
			addErrorContent(data, ex, rs, getMessage("I00259", new Object[] { "C00610", settlementLevel }));
			return false;
		}

		// 決済段階が0～最大決算段階の範囲外
		if (!(Integer.parseInt(settlementLevel) >= 0 && maxSettlementStage >= Integer.parseInt(settlementLevel))) {
			// 「決済段階の値は 0 から {0} までの値です。」
			addErrorContent(data, ex, rs, getMessage("I00280", new Object[] { maxSettlementStage }));
			return false;
		}

		return true;
	}

	/**
	 * 自会社の締め状態、決済段階、伝票日付のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkCompanyClose() throws Exception {
		// The posting company's settings are loaded through the cache in getCompany, so each
		// company is fetched at most once per instance.
		Company company = getCompany(currentCompanyCode);

		// 会社・会計期間マスタ取得
		if (company == null || company.getFiscalPeriod() == null
			|| company.getFiscalPeriod().getDateBeginningOfPeriod() == null) {
			// A company that is missing, has no fiscal period, or has no period start date is
			// reported, and the close tests are skipped.
			addErrorContent(data, ex, rs, getMessage("I00283", new Object[] { currentCompanyCode }));
			return false;
		}

		FiscalPeriod fp = company.getFiscalPeriod();

		// Day and last day are taken from dtSlipDate, so these tests depend on the slip date
		// having parsed.
		int lastDay = DateUtil.getLastDay(dtSlipDate);
		int day = DateUtil.getDay(dtSlipDate);

		// 決算段階が"0"以外なのに、伝票日付が決算月の末日でない
		if (!"0".equals(settlementLevel) && (day != lastDay || !fp.isSettlementMonth(dtSlipDate))) {
			addErrorContent(data, ex, rs,
				getMessage("I00281", new Object[] { currentCompanyCode, DateUtil.toYMDString(dtSlipDate) }));
			return false;
		}

		// Integer.parseInt needs settlementLevel to be numeric; non-numeric text throws to the
		// catch block in check. FiscalPeriod.isClosed decides, from the slip date and the level,
		// whether that period is already closed.
		if (fp.isClosed(dtSlipDate, Integer.parseInt(settlementLevel))) {
			addErrorContent(data, ex, rs,
				getMessage("I00282", new Object[] { currentCompanyCode, DateUtil.toYMDString(dtSlipDate) }));
			return false;
		}
		return true;
	}

	/**
	 * 勘定会社の締め状態、決済段階、伝票日付のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkAccountCompanyClose() throws Exception {
		// 自会社＝勘定会社
		if (currentCompanyCode.equals(accountCompanyCode)) {
			// When the posting and account companies are the same, checkCompanyClose has already
			// covered this, so the method passes at once.
			return true;
		}

		// The account company goes through the same cache as the posting company.
		Company company = getCompany(accountCompanyCode);

		// 会社・会計期間マスタ取得
		if (company == null || company.getFiscalPeriod() == null
			|| company.getFiscalPeriod().getDateBeginningOfPeriod() == null) {

			// A missing company or fiscal period is reported under the account company's code.
			addErrorContent(data, ex, rs, getMessage("I00283", new Object[] { accountCompanyCode }));
			return false;
		}

		FiscalPeriod fp = company.getFiscalPeriod();

		int lastDay = DateUtil.getLastDay(dtSlipDate);
		int day = DateUtil.getDay(dtSlipDate);

		// 決算段階が"0"以外なのに、伝票日付が決算月の末日でない
		if (!"0".equals(settlementLevel) && (day != lastDay || !fp.isSettlementMonth(dtSlipDate))) {
			addErrorContent(data, ex, rs,
				getMessage("I00281", new Object[] { accountCompanyCode, DateUtil.toYMDString(dtSlipDate) }));
			return false;
		}

		// A period that the account company has closed for this date and level is rejected even
		// when the posting company is still open.
		if (fp.isClosed(dtSlipDate, Integer.parseInt(settlementLevel))) {
			addErrorContent(data, ex, rs,
				getMessage("I00282", new Object[] { accountCompanyCode, DateUtil.toYMDString(dtSlipDate) }));
			return false;
		}

		return true;
	}

	/**
	 * 通貨チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkCurrency() throws Exception {

		// マスタ存在チェック用 通貨
		String masterCurrencyCode = rs.getString("CUR_CODE");
		// 複数通貨FLAG
		String mcrFlag = rs.getString("MCR_FLG");

		// 通貨
		// 伝票データ.通貨コード未入力
		if (Util.isNullOrEmpty(currencyCode)) {
			// The currency code is required, registered and valid for the slip date. These tests
			// run even when the item failed.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00371" }));
			return false;
		}

		// 通貨 マスタ存在チェック
		// 通貨マスタに存在しないコード
		if (Util.isNullOrEmpty(masterCurrencyCode)) {
			// A null CUR_CODE means the code matched no CUR_MST row under the company key chosen
			// by isUseCUR_MST.
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00371", currencyCode }));
			return false;
		}

		// 適用期間内チェック
		if (!isInTerm(dtSlipDate, rs.getDate("CUR_STR_DATE"), rs.getDate("CUR_END_DATE"))) {
			addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00371", currencyCode }));
			return false;
		}

		// The remaining test uses MCR_FLG from the item masters, so it is skipped when the item
		// failed.
		if (!isItemCheckOK) {
			return false;
		}

		// 科目の複数通貨フラグがオフで、通貨がキー通貨と異なる場合
		if ("0".equals(mcrFlag) && !currencyCode.equals(keyCurrencyCode)) {
			addErrorContent(data, ex, rs, getMessage("I00284", new Object[] { currencyCode }));
			return false;
		}
		return true;
	}

	/**
	 * 承認者コードのチェック処理を行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkApproveEmployee() throws Exception {

		// データの状態が「3」の場合のみチェック
		if (!"3".equals(slipState)) {
			// The approver is required only for rows in state "3". Rows in any other state pass
			// without checking the approver columns.
			return true;
		}

		// 承認者コード
		String approveEmployeeCode = rs.getString("SWK_SYO_EMP_CODE");
		// マスタ存在チェック用 承認者コード
		String masterApproveEmployeeCode = rs.getString("SYO_EMP_CODE");

		// 未入力
		if (!isInputEmployeeCode(approveEmployeeCode)) {
			// The approver goes through the same three overridable employee methods as the
			// requester, using the syoemp columns.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00284" }));
			return false;
		}

		// 従業員存在チェック
		if (!isExistsEmployeeCode(data.getCompanyCode(), accountCompanyCode, masterApproveEmployeeCode)) {
			// The message uses a different word code from the one for a missing approver.
			addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C11250", approveEmployeeCode }));
			return false;
		}

		// 適用期間内チェック
		if (!isInTermEmployeeCode(data.getCompanyCode(),
			accountCompanyCode,
			dtSlipDate,
			rs.getDate("SYO_EMP_STR_DATE"),
			rs.getDate("SYO_EMP_END_DATE"))) {
			// The approver's valid period is tested against the slip date, not against the
			// approval date.
			addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00284", approveEmployeeCode }));
			return false;
		}
		return true;
	}

	/**
	 * 承認日付チェック処理を行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */

	protected boolean checkApproveDate() throws Exception {

		// データの状態が「3」の場合のみチェック
		if (!"3".equals(slipState)) {
			// The approval date is checked only for state "3", the same condition as for the
			// approver.
			return true;
		}

		// 承認日付
		String approveDate = rs.getString("SWK_SYO_DATE");

		// 未入力
		if (Util.isNullOrEmpty(approveDate)) {
			// An approval date must be entered and must parse. It is not compared with the slip
			// date.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C03086" }));
			return false;
		}

		// 入力された日付は日付ではない場合
		if (!isDate(approveDate)) {
			addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C03086", approveDate }));
			return false;
		}
		return true;
	}

	/**
	 * 貸借区分をチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkDebitOrCredit() throws Exception {
		// 明細DB貸借区分
		String debitOrCredit = rs.getString("SWK_DC_KBN");

		// 未入力
		if (Util.isNullOrEmpty(debitOrCredit)) {
			// The side flag is required because both balance queries depend on it: "0" adds an
			// amount and "1" subtracts it.
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01226" }));
			return false;
		}

		// 貸借以外のコード
		if (!"0".equals(debitOrCredit) && !"1".equals(debitOrCredit)) {
			// Only "0" and "1" are accepted. Any other value would fall into the ELSE branches of
			// the balance SQL.
			addErrorContent(data, ex, rs, getMessage("I00285", new Object[] { debitOrCredit }));
			return false;
		}
		return true;
	}

	/**
	 * 発生日のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkOccurDate() throws Exception {

		// The local occurDate hides the field of the same name, so the slip-date fallback set in
		// makeCommonInformation does not count as an entered occurrence date here.
		boolean isCheck = false;
		String occurDate = rs.getString("HAS_DATE");

		// When occurdatenoifrs is on, the check applies only when the item's HAS_FLG is not "0",
		// and a null flag still requires a date. When it is off, every row is checked.
		if (occurdatenoifrs) {
			if (!"0".equals(rs.getString("HAS_FLG"))) {
				isCheck = true;
			}
		} else {
			isCheck = true;
		}

		// Rows whose item matches an auto-journal tax account of the account company are exempt;
		// see isTaxJournal.
		if (isCheck && !isTaxJournal(accountCompanyCode, itemCode, subItemCode, detailItemCode)) {
			// 発生日.未入力
			if (Util.isNullOrEmpty(occurDate)) {
				// 「{0}が入力されていません。」
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00431" }));
				return false;
			}

			// 発生日の入力値が日付ではない場合
			if (!isDate(occurDate)) {
				// An entered occurrence date must parse, but it is not compared with the slip
				// date.
				addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C00431", occurDate }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 10.外貨金額のチェック
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkForeignAmount() throws Exception {
		// The foreign amount is required on every row, including key-currency rows, where
		// checkAmoutCombine later requires it to equal the amount.
		if (Util.isNullOrEmpty(foreignAmount)) {
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00574" }));
			return false;
		}

		// 外貨金額が数値以外の場合
		if (!isNumeric(foreignAmount)) {
			addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C00574", foreignAmount }));
			return false;
		}

		BigDecimal nmforeignAmount = new BigDecimal(foreignAmount);

		// The allowed decimal places here are those of the row's own currency (DEC_KETA), not the
		// key currency. A null DEC_KETA reads as 0.
		int decimalPoint = rs.getInt("DEC_KETA");
		int scale = nmforeignAmount.scale();

		// 通貨の小数点桁数
		if (scale > decimalPoint) {
			// As with the tax amount, extra places pass only when rightBX over the surplus digit
			// count gives null or zero. For example, DEC_KETA 2 and "10.125" has scale 3, so the
			// count is 1.
			String valu = StringUtil.rightBX(foreignAmount, (scale - decimalPoint));
			if (!DecimalUtil.isNullOrZero(valu)) {
				addErrorContent(data, ex, rs, getMessage("I00286", new Object[] { "C00574", foreignAmount }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 外貨レートのチェック
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkRate() throws Exception {
		String rate = rs.getString("SWK_CUR_RATE");

		// The rate is examined only when a foreign amount was entered.
		if (!Util.isNullOrEmpty(foreignAmount)) {
			BigDecimal nmRate = null;

			// In this class isCheckRateNullOrZero returns false, so an empty or non-numeric rate
			// is not reported and simply leaves nmRate null.
			if (isCheckRateNullOrZero()) {
				// レート.未入力
				if (Util.isNullOrEmpty(rate)) {
					addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C11251" }));
					return false;
				}

				// レートが数値以外
				if (!isNumeric(rate)) {
					addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C11251", rate }));
					return false;
				}

				nmRate = new BigDecimal(rate);
			} else {
				if (isNumeric(rate)) {
					nmRate = new BigDecimal(rate);
				}
			}

			// With no usable rate there is nothing further to test, and the row passes.
			if (nmRate == null) {
				return true;
			}

			// キー通貨の場合、レートは1のみ
			if (currencyCode.equals(keyCurrencyCode) && !DecimalUtil.equals(rate, BigDecimal.ONE)) {
				addErrorContent(data, ex, rs, getMessage("I00294"));
				return false;
			}
			// レートがマイナス
			if (nmRate.signum() == -1) {
				addErrorContent(data, ex, rs, getMessage("I00287", new Object[] { "C00556", rate }));
				return false;
			}
		}
		return true;
	}

	/**
	 * @return true:レートの必須・数値チェックを行う
	 */
	protected boolean isCheckRateNullOrZero() {
		// Returns false, so the rate is optional in this class. A subclass returning true makes
		// checkRate require a rate and report an empty or non-numeric one.
		return false;
	}

	/**
	 * 金額のチェックを行う
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkAmount() throws Exception {
		// The key-currency amount is required on every row, and it is the value summed by
		// checkBalance.
		if (Util.isNullOrEmpty(amount)) {
			addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00123" }));
			return false;
		}

		// 金額が数値以外の場合
		if (!isNumeric(amount)) {
			addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C00123", amount }));
			return false;
		}
		// Parsing follows the numeric check, so the constructor only receives text that
		// Util.isNumber accepted.
		BigDecimal nmAmount = new BigDecimal(amount);

		// The amount's allowed decimal places come from the key currency, the same as for the tax
		// amount.
		int keyDecimalPoint = keyDigits;
		int keyScale = nmAmount.scale();

		// キー通貨の小数点桁数チェック
		if (keyScale > keyDecimalPoint) {
			// Surplus decimal places pass only when rightBX returns a null or zero value for them.
			// For example, key digits 0 and "1000.0" have scale 1, so the count is 1.
			String valu = StringUtil.rightBX(amount, (keyScale - keyDecimalPoint));
			if (!DecimalUtil.isNullOrZero(valu)) {
				addErrorContent(data, ex, rs, getMessage("I00286", new Object[] { "C00123", nmAmount }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 外貨金額←→金額のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkAmoutCombine() throws Exception {
		// When either value is not numeric, the method returns false without recording anything;
		// checkAmount and checkForeignAmount report that case.
		if (isNumeric(amount) && isNumeric(foreignAmount)) {
			BigDecimal nmAmount = new BigDecimal(amount);
			BigDecimal nmForeignAmount = new BigDecimal(foreignAmount);
			// 基軸金額と外貨金額符号チェック
			if (nmAmount.signum() != nmForeignAmount.signum() && nmAmount.signum() != 0 && nmForeignAmount.signum() != 0) {
				// 「{0}と{1}は同じ符号で入力してください。」
				addErrorContent(data, ex, rs, getMessage("I00276", new Object[] { "C00576", "C00574" }));
				return false;
			}

			// 通貨がキー通貨の場合、外貨金額←→金額整合性チェック
			if (currencyCode.equals(keyCurrencyCode) && nmAmount.compareTo(nmForeignAmount) != 0) {
				// 「{0}と{1}は同じ金額で入力してください。」
				addErrorContent(data, ex, rs, getMessage("I00288", new Object[] { "C00574", "C00576" }));
				return false;
			}
			return true;
		}
		return false;
	}

	/**
	 * 振替区分のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkTransferDivision() throws Exception {
		// The transfer division passes when empty or "0". Any other value is rejected.
		String transferDivision = rs.getString("SWK_TUKE_KBN");
		if (!Util.isNullOrEmpty(transferDivision) && !"0".equals(transferDivision)) {
			// 振替区分が"0"以外の場合
			addErrorContent(data, ex, rs, getMessage("I00289"));
			return false;
		}
		return true;
	}

	/**
	 * 債務情報のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkAP() throws Exception {

		// 1.AP請求書番号の必須チェック
		checkAPEvidence();

		// 2.AP科目チェック
		checkAPItem();

		// 3.支払方法チェック
		checkPaymentMethod();

		// 4.口座番号チェック
		checkAPBankAccount();

		// 5.支払区分チェック
		checkPaymentDivision();

		// 6.支払条件チェック
		checkPaymentSetting();

		// 7.支払日チェック
		checkPaymentDay();

		// 7.1.営業日チェック
		checkCalendar();

		// 予約区分チェック
		checkReservationDivsion();

		// All nine AP checks run on every row. Each one tests isAP and isHeader itself, and some
		// also need the item or customer gate, so a non-AP row passes without recording errors.
		return true;
	}

	/**
	 * 売上情報のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkAR() throws Exception {

		// 1.回収請求書番号の必須チェック
		checkAREvidence();

		// 2.AR科目チェック
		checkARItem();

		// 3.口座番号
		checkARBankAccount();

		// 4.回収日
		checkReceiveDay();

		// The four AR checks also run on every row and act only on header rows of slips whose type
		// has isAR set.
		return true;
	}

	/**
	 * 1.AP請求書番号
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkAPEvidence() throws Exception {

		// 伝票データ.データ区分 = 23:債務、ヘッダー行
		if (isAP && isHeader) {

			// 伝票データ.請求書番号
			String evidenceNo = rs.getString("SWK_SEI_NO");

			// 請求書番号入力区分 = 1:必須入力する
			String evidenceKbn = rs.getString("SHH_SEI_NO_KBN");

			// The invoice number is required only when the AP master's SHH_SEI_NO_KBN is "1". A
			// null setting makes it optional.
			if ("1".equals(evidenceKbn) && Util.isNullOrEmpty(evidenceNo)) {
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01178" }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 1.AR請求書番号
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkAREvidence() throws Exception {

		// 伝票データ.データ区分 = 31:売上、ヘッダー行
		if (isAR && isHeader) {

			// 伝票データ.請求書番号
			String evidenceNo = rs.getString("SWK_SEI_NO");

			// 請求書番号入力区分 = 1:必須入力する
			String evidenceKbn = rs.getString("NHS_SEI_NO_INP_KBN");

			// For AR headers, the requirement comes from AR_NHS_MST.NHS_SEI_NO_INP_KBN, and the
			// same message is used as for AP.
			if ("1".equals(evidenceKbn) && Util.isNullOrEmpty(evidenceNo)) {
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01178" }));
				return false;
			}
		}
		return true;
	}

	/**
	 * AP科目チェック
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkAPItem() throws Exception {

		// The item's AP setting is read from KMK_CNT_AP on the main item master, so this is
		// skipped when any item level failed.
		if (!isItemCheckOK) {
			return false;
		}

		// 伝票データ.データ区分 = 23:債務、ヘッダー行、かつ、勘定科目マスター.債務項目が借方でない場合
		if (isAP && isHeader && !APType.DEBIT.equals(APType.get(rs.getString("KMK_CNT_AP")))) {
			// On an AP header row, the item's AP setting must map to APType.DEBIT through
			// APType.get. Any other value, or a null one, is rejected.
			addErrorContent(data, ex, rs, getMessage("I00317", new Object[] { "C02118", itemCode }));
			return false;
		}

		return true;
	}

	/**
	 * AR科目チェック
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkARItem() throws Exception {

		// The item's AR setting also comes from the main item master, so this check too needs the
		// item checks to pass.
		if (!isItemCheckOK) {
			return false;
		}

		// 伝票データ.データ区分 = 31:売上、ヘッダー行、かつ、勘定科目マスター.売上項目がAR科目でない場合
		if (isAR && isHeader && !ARType.AR.equals(ARType.get(rs.getString("KMK_CNT_AR")))) {
			// On an AR header row, KMK_CNT_AR must map to ARType.AR.
			addErrorContent(data, ex, rs, getMessage("I00317", new Object[] { "C02120", itemCode }));
			return false;
		}

		return true;
	}

	/**
	 * 支払方法チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkPaymentMethod() throws Exception {

		// This check is skipped unless checkCustomer passed fully on this row, so a customer error
		// does not also produce payment-method errors.
		if (!isCustomerCheckOK) {
			return false;
		}

		// 伝票データ.データ区分 = 23:債務
		// 伝票データ.データ区分 = ヘッダー行
		if (isAP && isHeader) {

			// 支払方法
			String paymentMethodCode = rs.getString("SWK_HOH_CODE_AP");
			// マスタ存在チェック用 支払方法
			String masterPaymentMethodCode = rs.getString("HOH_HOH_CODE");
			// マスタ存在チェック用 支払種別
			int paymentType = rs.getInt("HOH_SIH_KBN");

			if (Util.isNullOrEmpty(paymentMethodCode)) {
				// Both messages include the customer code, turned from null to text by
				// Util.avoidNull, so the user can see which partner's payment lacks a method.
				addErrorContent(data, ex, rs, getMessage("I00290", new Object[] { Util.avoidNull(customerCode) }));
				return false;
			}

			// A null HOH_HOH_CODE means the method matched no AP_HOH_MST row under the company key
			// chosen by isUseAP_HOH_MST.
			if (Util.isNullOrEmpty(masterPaymentMethodCode)) {
				addErrorContent(data, ex,
					rs,
					getMessage("I00291", new Object[] { paymentMethodCode, Util.avoidNull(customerCode) }));
				return false;
			}

			// 期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("HOH_STR_DATE"), rs.getDate("HOH_END_DATE"))) {
				// The payment method's valid period is tested against the slip date.
				addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00233", paymentMethodCode }));
				return false;
			}

			// 支払種別が0の場合はエラー
			if (paymentType == 0) {
				// A HOH_SIH_KBN of 0 is rejected. The value is read with getInt, but a null could
				// only arise with no master row, which is already reported above.
				addErrorContent(data, ex, rs, getMessage("I00258", new Object[] { "C11247", paymentMethodCode }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 口座番号を行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkAPBankAccount() throws Exception {

		// 伝票データ.データ区分 = 23:債務
		// 伝票データ.データ区分 = ヘッダー行
		if (isAP && isHeader) {

			// 支払内部コード
			String paymentInnerCode = rs.getString("HOH_NAI_CODE");
			// 口座コード
			String bankAccountCode = rs.getString("SWK_CBK_CODE");
			// マスタ存在チェック用 口座コード
			String masterBankAccountCode = rs.getString("CBK_CBK_CODE");

			// The payment kind comes from the method's internal code, HOH_NAI_CODE. A null code,
			// for example when the method was not found, goes to PaymentKind.getPaymentKind
			// unchanged.
			PaymentKind paymentKind = PaymentKind.getPaymentKind(paymentInnerCode);

			// 口座を使う支払の場合
			if (PaymentKind.isBankAccountPayment(paymentKind)) {

				if (Util.isNullOrEmpty(bankAccountCode)) {
					addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C00475" }));
					return false;
				}

				if (Util.isNullOrEmpty(masterBankAccountCode)) {
					addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C00475", bankAccountCode }));
					return false;
				}

				// 適用期間内チェック
				if (!isInTerm(dtSlipDate, rs.getDate("CBK_STR_DATE"), rs.getDate("CBK_END_DATE"))) {

					addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C00475", bankAccountCode }));
					return false;
				}
				// 支払区分が「FB経由振込」場合
				if (PaymentKind.EX_PAY_FB.value.equals(paymentInnerCode)) {

					// boolean値変換
					boolean isFBAccount = (1 == rs.getInt("CBK_OUT_FB_KBN"));

					// FB発行区分
					if (!isFBAccount) {
						addErrorContent(data, ex, rs, getMessage("I00292", new Object[] { bankAccountCode }));
						return false;
					}
				}
			} else if (!Util.isNullOrEmpty(bankAccountCode)) {
				// 口座を使わない支払で、伝票データ.口座コードを入力
				addErrorContent(data, ex, rs, getMessage("I00293", new Object[] { bankAccountCode }));
				return false;
			}
		}
		return true;

	}

	/**
	 * AR口座番号を行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkARBankAccount() throws Exception {

		// 伝票データ.データ区分 = 31:売上
		// 伝票データ.データ区分 = ヘッダー行
		if (isAR && isHeader) {

			// 口座番号
			String bankAccountCode = rs.getString("SWK_CBK_CODE");
			// 口座番号コードマスタ存在チェック(口座番号)
			String masterBankAccountCode = rs.getString("CBK_CBK_CODE");

			// On an AR header, the account code is required and checked against AP_CBK_MST through
			// the same cbk join as AP, but without the payment-kind conditions.
			if (Util.isNullOrEmpty(bankAccountCode)) {
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C11249" }));
				return false;
			}

			if (Util.isNullOrEmpty(masterBankAccountCode)) {
				addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C11249", bankAccountCode }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("CBK_STR_DATE"), rs.getDate("CBK_END_DATE"))) {

				// The account's valid period is tested against the slip date.
				addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C11249", bankAccountCode }));
				return false;
			}
		}

		return true;

	}

	/**
	 * 支払区分チェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkPaymentDivision() throws Exception {

		// 伝票データ.データ区分 = 23:債務
		// 伝票データ.データ区分 = ヘッダー行
		if (isAP && isHeader) {

			// 支払区分
			String paymentDataType = rs.getString("SWK_SIHA_KBN");

			// PaymentDateType.getPaymentDateType maps the row's payment division. An empty result,
			// including for null input, counts as an unknown value.
			if (Util.isNullOrEmpty(PaymentDateType.getPaymentDateType(paymentDataType))) {
				addErrorContent(data, ex, rs, getMessage("I00268", new Object[] { "C00682", paymentDataType }));
				return false;
			}
		}
		return true;

	}

	/**
	 * 支払条件のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkPaymentSetting() throws Exception {

		// The payment-condition check is skipped unless checkCustomer passed fully, because the
		// condition master is matched on the customer code.
		if (!isCustomerCheckOK) {
			return false;
		}

		// 伝票データ.データ区分 = 23:債務
		// 伝票データ.データ区分 = ヘッダー行
		if (isAP && isHeader) {

			// 支払条件
			String paymentConditionCode = rs.getString("SWK_TJK_CODE");
			// マスタ存在チェック用 支払条件
			String masterPaymentConditionCode = rs.getString("TJK_CODE");
			// 未入力
			if (Util.isNullOrEmpty(paymentConditionCode)) {
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C10756" }));
				return false;
			}

			// A null TJK_CODE means no TRI_SJ_MST row matched both this customer and this
			// condition code.
			if (Util.isNullOrEmpty(masterPaymentConditionCode)) {
				addErrorContent(data, ex, rs, getMessage("I00256", new Object[] { "C10756", paymentConditionCode }));
				return false;
			}

			// 適用期間内チェック
			if (!isInTerm(dtSlipDate, rs.getDate("TRISJ_STR_DATE"), rs.getDate("TRISJ_END_DATE"))) {
				// The condition's valid period is tested against the slip date.
				addErrorContent(data, ex, rs, getMessage("I00257", new Object[] { "C10756", paymentConditionCode }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 支払日のチェックを行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkPaymentDay() throws Exception {

		// 伝票データ.データ区分 = 23:債務
		// 伝票データ.データ区分 = ヘッダー行
		if (isAP && isHeader) {

			// The payment day is required on AP headers and must parse before it is compared with
			// the slip date.
			if (Util.isNullOrEmpty(paymentDay)) {
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01098" }));
				return false;
			}
			// 入力された日付は日付ではない
			if (!isDate(paymentDay)) {
				addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C01098", paymentDay }));
				return false;
			}

			Date dtPaymentDay = DateUtil.toDate(paymentDay);

			// 支払日＞＝伝票日
			if (!Util.isSmallerThenByYMD(dtSlipDate, dtPaymentDay)) {
				addErrorContent(data, ex, rs, getMessage("I00046"));
				return false;
			}
		}
		return true;
	}

	/**
	 * 支払日の営業日チェック
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkCalendar() throws Exception {

		// An empty payment day returns at once with nothing to look up; checkPaymentDay reports
		// the missing date for AP headers.
		if (Util.isNullOrEmpty(paymentDay)) {
			return false;
		}
		// 伝票データ.データ区分 = 23:債務
		// 伝票データ.データ区分 = ヘッダー行
		if (isAP && isHeader) {
			// 支払いカレンダー.日付
			String calendarDay = rs.getString("CAL_DATE");

			// A null CAL_DATE means AP_CAL_MST had no row for this payment date, so the date is
			// not in the payment calendar.
			if (Util.isNullOrEmpty(calendarDay)) {
				// データが見つかりません。対象 {0}
				addErrorContent(data, ex, rs, getMessage("I00268", new Object[] { "C01098", paymentDay }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 予約区分を行う
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean checkReservationDivsion() throws Exception {

		// 伝票データ.データ区分 = 23:債務
		// 伝票データ.データ区分 = ヘッダー行
		if (isAP && isHeader) {

			String reservationDivsion = rs.getString("SWK_HORYU_KBN");

			// The reservation division is required on AP headers and must be "0" or "1".
			if (Util.isNullOrEmpty(reservationDivsion)) {
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C10267" }));
				return false;
			}
			if (!"0".equals(reservationDivsion) && !"1".equals(reservationDivsion)) {

				addErrorContent(data, ex, rs, getMessage("I00267", new Object[] { "C10267", reservationDivsion }));
				return false;
			}

		}
		return true;

	}

	/**
	 * 回収日チェック
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkReceiveDay() throws Exception {

		if (isAR && isHeader) {
			// 未入力
			if (Util.isNullOrEmpty(receiveDay)) {
				// The receive day is required on AR headers and must parse. Unlike the payment
				// day, it is not compared with the slip date.
				addErrorContent(data, ex, rs, getMessage("I00255", new Object[] { "C01273" }));
				return false;
			}
			// 入力された日付は日付ではない
			if (!isDate(receiveDay)) {
				addErrorContent(data, ex, rs, getMessage("I00260", new Object[] { "C01273", receiveDay }));
				return false;
			}
		}
		return true;
	}

	/**
	 * 自動採番フラグがoff && 伝票が存在の場合のチェック
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean checkSlipExists() throws Exception {

		// SQL生成
		sql = new SQLCreator();
		// A second query groups the same batch by posting company and slip number, so each slip is
		// judged once, not once per row.
		sql.add(" SELECT ");
		sql.add(getSlipExistsSelectSql());
		sql.add(" FROM ");
		sql.add(getSlipExistsFromSql());
		sql.add(" WHERE 1 = 1 ");
		sql.add(getSlipExistsWhereSql());
		sql.add(" GROUP BY ");
		sql.add(getSlipExistsGroupSql());
		sql.add(" ORDER BY ");
		sql.add(getSlipExistsOrderSql());

		Statement statement = DBUtil.getStatement(conn);

		ResultSet rsExists = DBUtil.select(statement, sql);

		// The loop does not stop at the first hit. isExists records an error for every slip that
		// is already stored, and hasError only shapes the return value.
		boolean hasError = false;

		while (rsExists.next()) {

			if (isExists(rsExists)) {
				hasError = true;
			}

		}

		// The cursor and statement are closed before the balance queries open their own on the
		// same connection.
		DBUtil.close(rsExists);
		DBUtil.close(statement);

		return !hasError;
	}

	/**
	 * select句
	 * 
	 * @return select句
	 */
	protected String getSlipExistsSelectSql() {

		SQLCreator selectSql = new SQLCreator();

		selectSql.add(" swk.KAI_CODE, ");
		selectSql.add(" swk.SWK_DEN_NO, ");
		// The lowest row number of each slip becomes the row attached to a duplicate-slip error.
		selectSql.add(" MIN(swk.SWK_GYO_NO) START_ROW_NO, ");
		// The lowest DAT_SAIBAN_FLG across the slip's rows is used, so one row whose slip type
		// sorts lowest decides the result for the whole slip.
		selectSql.add(" MIN(densyu.DAT_SAIBAN_FLG) DAT_SAIBAN_FLG, ");
		// The correlated subquery counts rows already in SWK_DTL with the same company and slip
		// number. A count of 0 means the number is not yet in use.
		selectSql.add(" (SELECT COUNT(*) cnt ");
		selectSql.add("    FROM SWK_DTL dtl ");
		selectSql.add("   WHERE dtl.KAI_CODE = swk.KAI_CODE ");
		selectSql.add("     AND dtl.SWK_DEN_NO = swk.SWK_DEN_NO) SLIP_COUNT ");

		return selectSql.toSQL();
	}

	/**
	 * @return from句
	 */
	protected String getSlipExistsFromSql() {

		// Only DEN_SYU_MST is joined, on the account company directly, whatever isUseDEN_SYU_MST
		// says.
		SQLCreator fromSql = new SQLCreator();

		fromSql.add(" " + getDataTable() + " swk ");
		fromSql.add(" LEFT OUTER JOIN DEN_SYU_MST densyu ");
		fromSql.add(" ON   swk.SWK_K_KAI_CODE = densyu.KAI_CODE ");
		fromSql.add(" AND  swk.SWK_DEN_SYU = densyu.DEN_SYU_CODE ");

		return fromSql.toSQL();
	}

	/**
	 * where句
	 * 
	 * @return where句
	 */
	protected String getSlipExistsWhereSql() {

		SQLCreator whereSql = new SQLCreator();

		// These conditions must match getWhereSql, so the duplicate test covers exactly the rows
		// the main loop checked.
		whereSql.add(" AND  swk.KAI_CODE = ? ", data.getCompanyCode());
		whereSql.add(" AND  swk.SWK_SYS_KBN = ? ", data.getSystemTypeCode());
		whereSql.add(" AND  swk.SWK_DEN_SYU = ? ", data.getSlipTypeCode());
		whereSql.add(" AND  swk.SWK_UKE_DATE = ? ", DateUtil.toYMDPlainString(data.getAcceptDate()));

		// With a slip number given, the query is limited to that single slip.
		if (!Util.isNullOrEmpty(data.getSlipNo())) {
			whereSql.add(" AND swk.SWK_DEN_NO = ? ", data.getSlipNo());
		}

		return whereSql.toSQL();
	}

	/**
	 * group句
	 * 
	 * @return group句
	 */
	protected String getSlipExistsGroupSql() {

		// Grouping by company and slip number gives one result row per imported slip.
		SQLCreator groupSql = new SQLCreator();
		groupSql.add(" swk.KAI_CODE, ");
		groupSql.add(" swk.SWK_DEN_NO ");

		return groupSql.toSQL();
	}

	/**
	 * @return order句
	 */
	protected String getSlipExistsOrderSql() {

		// Slips are visited in number order, so duplicate errors are added in that order.
		SQLCreator orderSql = new SQLCreator();

		orderSql.add(" swk.SWK_DEN_NO ");

		return orderSql.toSQL();
	}

	/**
	 * 伝票番号の重複チェックを行う
	 * 
	 * @param rsExists ResultSet
	 * @return true:該当伝票が存在
	 * @throws Exception
	 */
	public boolean isExists(ResultSet rsExists) throws Exception {

		// 伝票番号
		String slipNo = rsExists.getString("SWK_DEN_NO");

		// 最小行番号
		String startRowNo = rsExists.getString("START_ROW_NO");

		// 伝票種別のDAT採番フラグ=0:OFF
		boolean isNotCreateNewSlipNo = "0".equals(rsExists.getString("DAT_SAIBAN_FLG"));

		// 既存伝票の件数
		int slipCount = rsExists.getInt("SLIP_COUNT");

		// An error is recorded only when the slip type's numbering flag is "0" and stored rows
		// already use the number. For example, flag "0" with SLIP_COUNT 3 gives an error at
		// START_ROW_NO; a null flag gives none.
		if (isNotCreateNewSlipNo && slipCount > 0) {
			addErrorContent(slipNo, startRowNo, getMessage("I00316", new Object[] { slipNo }));
			// This uses the three-argument addErrorContent, so the error carries this query's slip
			// number and first row number rather than the current main-query row.
			return true;
		}

		return false;
	}

	/**
	 * 伝票明細貸借合計チェックを行う
	 * 
	 * @throws Exception
	 */
	protected void checkBalance() throws Exception {

		// Sums each slip's key amounts, adding debit ("0") and subtracting any other side. Only
		// slips whose net is not zero are returned.
		sql = new SQLCreator();
		sql.add(" SELECT ");
		sql.add("  SWK_DEN_NO, ");
		// The constant 0 column exists so that addErrorContent, which reads SWK_GYO_NO, finds the
		// column and files the error at row 0, the slip level.
		sql.add("  0 SWK_GYO_NO, ");
		// For example, a debit of 1000 and a credit of 900 give a BALANCE of 100. The HAVING
		// clause keeps that slip, and 100 appears in the message.
		sql.add("  SUM(CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) BALANCE ");
		sql.add(" FROM ");
		sql.add("  " + getDataTable() + " swk ");
		sql.add(" WHERE swk.KAI_CODE = ? ", data.getCompanyCode());
		sql.add(" AND swk.SWK_SYS_KBN = ? ", data.getSystemTypeCode());
		sql.add(" AND swk.SWK_DEN_SYU = ? ", data.getSlipTypeCode());
		sql.add(" AND swk.SWK_UKE_DATE = ? ", DateUtil.toYMDPlainString(data.getAcceptDate()));

		// The optional slip-number condition matches getWhereSql, so a single-slip check balances
		// only that slip.
		if (!Util.isNullOrEmpty(data.getSlipNo())) {
			sql.add(" AND swk.SWK_DEN_NO = ? ", data.getSlipNo());
		}

		sql.add(" GROUP BY ");
		sql.add("  SWK_DEN_NO ");
		sql.add(" HAVING SUM(CASE WHEN swk.SWK_DC_KBN = 0 THEN swk.SWK_KIN ELSE -swk.SWK_KIN END) <> 0 ");

		sql.add(" ORDER BY ");
		sql.add("  swk.SWK_DEN_NO ");

		Statement statement = DBUtil.getStatement(conn);

		ResultSet resultSet = DBUtil.select(statement, sql);

		while (resultSet.next()) {

			// 貸借差額合計
			BigDecimal balance = resultSet.getBigDecimal("BALANCE");

			// balance is non-null for every returned row, because the HAVING clause already
			// removed zero sums.
			addErrorContent(data, ex, resultSet, getMessage("I00315", new Object[] { balance.toString() }));
		}

		DBUtil.close(resultSet);
		DBUtil.close(statement);
	}

	/**
	 * 税額貸借合計チェックを行う
	 * 
	 * @throws Exception
	 */
	protected void checkTaxBalance() throws Exception {

		sql = new SQLCreator();
		sql.add(" SELECT ");
		sql.add("   tmp.SWK_K_KAI_CODE, ");
		sql.add("   tmp.SWK_DEN_NO, ");
		sql.add("   0 SWK_GYO_NO, ");
		// Each *_BALANCE is the declared tax minus the auto-line amount. Zero means the two agree.
		sql.add("   tmp.TAX_SALE_AMOUNT - tmp.TAX_SALE_SWK_AMOUNT SALE_BALANCE, ");
		sql.add("   tmp.TAX_IN_SALE_AMOUNT - tmp.TAX_IN_SALE_SWK_AMOUNT SALE_IN_BALANCE, ");
		sql.add("   tmp.TAX_PAY_AMOUNT - tmp.TAX_PAY_SWK_AMOUNT PAY_BALANCE, ");
		sql.add("   tmp.TAX_IN_PAY_AMOUNT - tmp.TAX_IN_PAY_SWK_AMOUNT PAY_IN_BALANCE ");
		sql.add(" FROM ( ");
		sql.add("   SELECT ");
		sql.add("     swk.SWK_K_KAI_CODE, ");
		sql.add("     SWK_DEN_NO, ");
		sql.add("     SUM(");
		sql.add("       CASE ");
		// For sales tax (US_KBN 1), credit ("1") adds and debit subtracts. For example, a credit
		// sales line with tax 80 adds 80.
		sql.add("         WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 1 THEN swk.SWK_ZEI_KIN ");
		sql.add("         WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 1 THEN -swk.SWK_ZEI_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_SALE_AMOUNT, ");
		sql.add("     SUM( ");
		sql.add("       CASE ");
		sql.add("         WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 1 THEN swk.SWK_IN_ZEI_KIN ");
		sql.add("         WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 1 THEN -swk.SWK_IN_ZEI_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_IN_SALE_AMOUNT, ");
		sql.add("     SUM( ");
		sql.add("       CASE ");
		// Auto lines are rows with SWK_AUTO_KBN 1 whose item is the company's RECEIVE_TAX account.
		// For example, an auto credit line of 80 on that account gives TAX_SALE_SWK_AMOUNT 80, so
		// SALE_BALANCE is 0.
		sql.add("         WHEN swk.SWK_KMK_CODE = saleTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 1 AND swk.SWK_AUTO_KBN = 1 THEN swk.SWK_KIN ");
		sql.add("         WHEN swk.SWK_KMK_CODE = saleTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 0 AND swk.SWK_AUTO_KBN = 1 THEN -swk.SWK_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_SALE_SWK_AMOUNT, ");
		sql.add("     SUM( ");
		sql.add("       CASE ");
		// The foreign side uses SWK_IN_KIN of the same auto lines, compared with SWK_IN_ZEI_KIN on
		// the sales-tax lines.
		sql.add("         WHEN swk.SWK_KMK_CODE = saleTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 1 AND swk.SWK_AUTO_KBN = 1 THEN swk.SWK_IN_KIN ");
		sql.add("         WHEN swk.SWK_KMK_CODE = saleTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 0 AND swk.SWK_AUTO_KBN = 1 THEN -swk.SWK_IN_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_IN_SALE_SWK_AMOUNT, ");
		sql.add("     SUM( ");
		sql.add("       CASE ");
		// Purchase tax (US_KBN 2) uses the opposite sign: debit ("0") adds and credit subtracts,
		// matching the side on which purchase tax is posted.
		sql.add("         WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 2 THEN swk.SWK_ZEI_KIN ");
		sql.add("         WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 2 THEN -swk.SWK_ZEI_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_PAY_AMOUNT, ");
		sql.add("     SUM( ");
		sql.add("       CASE ");
		sql.add("         WHEN swk.SWK_DC_KBN = 0 AND zei.US_KBN = 2 THEN swk.SWK_IN_ZEI_KIN ");
		sql.add("         WHEN swk.SWK_DC_KBN = 1 AND zei.US_KBN = 2 THEN -swk.SWK_IN_ZEI_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_IN_PAY_AMOUNT, ");
		sql.add("     SUM( ");
		sql.add("       CASE ");
		// Auto purchase-tax lines are matched on the PAY_TAX account with the same debit-positive
		// sign, so a debit auto line of 80 offsets a debit purchase line with tax 80.
		sql.add("         WHEN swk.SWK_KMK_CODE = payTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 0 AND swk.SWK_AUTO_KBN = 1 THEN swk.SWK_KIN ");
		sql.add("         WHEN swk.SWK_KMK_CODE = payTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 1 AND swk.SWK_AUTO_KBN = 1 THEN -swk.SWK_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_PAY_SWK_AMOUNT, ");
		sql.add("     SUM( ");
		sql.add("       CASE ");
		sql.add("         WHEN swk.SWK_KMK_CODE = payTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 0 AND swk.SWK_AUTO_KBN = 1 THEN swk.SWK_IN_KIN ");
		sql.add("         WHEN swk.SWK_KMK_CODE = payTax.KMK_CODE ");
		sql.add("           AND swk.SWK_DC_KBN = 1 AND swk.SWK_AUTO_KBN = 1 THEN -swk.SWK_IN_KIN ");
		sql.add("         ELSE 0 ");
		sql.add("       END ");
		sql.add("     ) TAX_IN_PAY_SWK_AMOUNT ");
		sql.add("   FROM ");
		sql.add("     " + getDataTable() + " swk ");
		// Here SZEI_MST is joined on the account company directly, whatever isUseSZEI_MST says. A
		// row whose tax code is not found adds 0 to every tax sum.
		sql.add(" LEFT OUTER JOIN SZEI_MST zei ");
		sql.add("              ON swk.SWK_K_KAI_CODE = zei.KAI_CODE ");
		sql.add("             AND swk.SWK_ZEI_CODE = zei.ZEI_CODE ");
		// SWK_KMK_MST is joined twice, filtered by the RECEIVE_TAX and PAY_TAX values of
		// AutoJornalAccountType, to give the sales-tax and purchase-tax item codes.
		sql.add(" LEFT OUTER JOIN SWK_KMK_MST saleTax ");
		sql.add("              ON swk.SWK_K_KAI_CODE = saleTax.KAI_CODE ");
		sql.add("             AND saleTax.KMK_CNT = ? ", AutoJornalAccountType.RECEIVE_TAX.value);
		sql.add(" LEFT OUTER JOIN SWK_KMK_MST payTax ");
		sql.add("              ON swk.SWK_K_KAI_CODE = payTax.KAI_CODE ");
		sql.add("             AND payTax.KMK_CNT = ? ", AutoJornalAccountType.PAY_TAX.value);
		// These batch conditions match getWhereSql, so the tax totals cover the same rows the loop
		// checked.
		sql.add("   WHERE  swk.KAI_CODE = ? ", data.getCompanyCode());
		sql.add("   AND  swk.SWK_SYS_KBN = ? ", data.getSystemTypeCode());
		sql.add("   AND  swk.SWK_DEN_SYU = ? ", data.getSlipTypeCode());
		sql.add("   AND  swk.SWK_UKE_DATE = ? ", DateUtil.toYMDPlainString(data.getAcceptDate()));

		if (!Util.isNullOrEmpty(data.getSlipNo())) {
			sql.add(" AND swk.SWK_DEN_NO = ? ", data.getSlipNo());
		}

		// Grouping by account company and slip means a cross-company slip is balanced separately
		// for each account company.
		sql.add("   GROUP BY ");
		sql.add("      swk.SWK_K_KAI_CODE ");
		sql.add("     ,swk.SWK_DEN_NO ");
		sql.add(" ) tmp ");
		// The outer query keeps a slip if any one of the four pairs differs.
		sql.add(" WHERE   tmp.TAX_SALE_AMOUNT <> tmp.TAX_SALE_SWK_AMOUNT ");
		sql.add(" OR      tmp.TAX_IN_SALE_AMOUNT <> tmp.TAX_IN_SALE_SWK_AMOUNT ");
		sql.add(" OR      tmp.TAX_PAY_AMOUNT <> tmp.TAX_PAY_SWK_AMOUNT ");
		sql.add(" OR      tmp.TAX_IN_PAY_AMOUNT <> tmp.TAX_IN_PAY_SWK_AMOUNT ");

		Statement statement = DBUtil.getStatement(conn);

		ResultSet resultSet = DBUtil.select(statement, sql);

		while (resultSet.next()) {

			// 差額のある最初の項目を採用する
			String message = "C11252";
			// The message names the first non-zero difference in this order: sales, sales foreign,
			// purchase, purchase foreign. For example, SALE_BALANCE 0 with SALE_IN_BALANCE 5 gives
			// word C11253 and the amount 5.
			BigDecimal balance = resultSet.getBigDecimal("SALE_BALANCE");

			if (DecimalUtil.isNullOrZero(balance)) {

				message = "C11253";
				balance = resultSet.getBigDecimal("SALE_IN_BALANCE");
			}

			if (DecimalUtil.isNullOrZero(balance)) {

				message = "C11254";
				balance = resultSet.getBigDecimal("PAY_BALANCE");
			}

			if (DecimalUtil.isNullOrZero(balance)) {

				message = "C11243";
				balance = resultSet.getBigDecimal("PAY_IN_BALANCE");
			}

			// The account company and the chosen difference word are built into one text, which is
			// passed as one argument of the message.
			String kCompanyInfo = getWord("C00053") + "：" + resultSet.getString("SWK_K_KAI_CODE") + "、"
				+ getWord(message);

			// The constant SWK_GYO_NO 0 in the select files this error at the slip level through
			// addErrorContent.
			addErrorContent(data,
				ex,
				resultSet,
				getMessage("I00288",
					new Object[] {
						"C11255",
						"C11256",
						kCompanyInfo,
						"：" + balance.toString() }));
		}

		DBUtil.close(resultSet);
		DBUtil.close(statement);
	}

	/**
	 * 会社コードから会社情報を取得
	 * 
	 * @param companyCode 会社コード
	 * @return Company 会社情報
	 * @throws TException
	 */
	public Company getCompany(String companyCode) throws TException {

		// An empty company code returns null without a lookup. The close checks treat null as a
		// missing company.
		if (Util.isNullOrEmpty(companyCode)) {
			return null;
		}

		// containsKey is used rather than a null test, so a code whose lookup returned null is
		// also cached and not fetched again. The map is never cleared, so entries last as long as
		// the instance.
		if (mapCompany.containsKey(companyCode)) {
			return mapCompany.get(companyCode);
		}

		// On a cache miss, the CompanyManager component is fetched and asked for the company, and
		// the result is stored under the code.
		CompanyManager cm = (CompanyManager) getComponent(CompanyManager.class);
		Company bean = cm.get(companyCode);
		mapCompany.put(companyCode, bean);

		return bean;
	}

	/**
	 * 他システムエラーチェック例外を生成する
	 * 
	 * @return 他システムエラーチェック例外
	 */
	protected TErroneousOtherSystemDataException createErroeousOtherSystemDataException() {
		// Returns a plain instance. Being protected, it lets a subclass make check collect into
		// its own exception subtype.
		return new TErroneousOtherSystemDataException();
	}

	/**
	 * エラーリストに追加を行う
	 * 
	 * @param otherSystemData OtherSystemData
	 * @param errEx TErroneousOtherSystemDataException
	 * @param resultSet ResultSet
	 * @param message メッセージ
	 * @throws Exception
	 */
	protected void addErrorContent(OtherSystemData otherSystemData, TErroneousOtherSystemDataException errEx,
		ResultSet resultSet, String message) throws Exception {

		// The row number is read from SWK_GYO_NO of whichever result set is passed, so the balance
		// queries supply a constant 0 column for it. Non-numeric or empty text gives row 0.
		String currentRowNo = resultSet.getString("SWK_GYO_NO");
		Integer row = 0;

		if (Util.isNumber(currentRowNo)) {
			row = Integer.parseInt(currentRowNo);
		}

		// The slip number also comes from the passed result set, so each error points to the row
		// being checked, not to currentSlipNo.
		errEx.addErrorContent(errEx.new ErrorContent(otherSystemData, null, resultSet.getString("SWK_DEN_NO"), row,
			message));
	}

	/**
	 * エラーリストに追加を行う
	 * 
	 * @param slipNo 伝票番号
	 * @param rowNo 行番号
	 * @param message メッセージ
	 * @throws Exception
	 */
	protected void addErrorContent(String slipNo, String rowNo, String message) throws Exception {

		// This variant takes the slip and row numbers as strings and writes to the field ex with
		// the field data. isExists uses it for errors that come from the grouped query.
		Integer row = 0;

		if (Util.isNumber(rowNo)) {
			row = Integer.parseInt(rowNo);
		}

		ex.addErrorContent(ex.new ErrorContent(data, null, slipNo, row, message));
	}

	/**
	 * 日付チェック
	 * 
	 * @param value
	 * @return true:日付正常
	 */
	protected boolean isDate(String value) {
		// The one-argument form checks in year-month-day mode.
		return isDate(value, true);
	}

	/**
	 * 日付チェック
	 * 
	 * @param value
	 * @param isYMD
	 * @return true:日付正常
	 */
	protected boolean isDate(String value, boolean isYMD) {
		// A value counts as a date when DateUtil.toDate returns without throwing. Any exception,
		// including one caused by null input, results in false.
		try {
			if (isYMD) {
				DateUtil.toDate(value);
				return true;
			} else {
				DateUtil.toDate(value);
				return true;
			}
		} catch (Exception e) {

			return false;
		}
	}

	/**
	 * 数値チェック
	 * 
	 * @param value
	 * @return true:数値正常
	 */
	protected boolean isNumeric(String value) {
		// Null and empty text are rejected before Util.isNumber, so callers can pass empty fields
		// directly.
		if (Util.isNullOrEmpty(value)) {
			return false;
		}
		return Util.isNumber(value);
	}

	/**
	 * 適用期間内かどうかを判別する
	 * 
	 * @param dateBase 判定基準日
	 * @param dateFrom 適用開始日
	 * @param dateTo 適用終了日
	 * @return true:適用期間内
	 */
	protected boolean isInTerm(Date dateBase, Date dateFrom, Date dateTo) {
		// When the base date or either bound is null, the value counts as in term. So a master
		// with no start or end date, or a row whose slip date never parsed, passes every period
		// test.
		if (dateBase == null || dateFrom == null || dateTo == null) {
			return true;
		} else if (Util.isSmallerThenByYMD(dateFrom, dateBase) && Util.isSmallerThenByYMD(dateBase, dateTo)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 従業員入力チェック
	 * 
	 * @param employeeCode
	 * @return true OK
	 */
	protected boolean isInputEmployeeCode(String employeeCode) {
		// In this class, entered means a non-empty code. Subclasses can change the rule for the
		// requester and the approver together.
		return !Util.isNullOrEmpty(employeeCode);
	}

	/**
	 * 従業員存在チェック
	 * 
	 * @param companyCode
	 * @param allocateCompanyCode
	 * @param employeeCode
	 * @return true OK
	 */
	protected boolean isExistsEmployeeCode(String companyCode, String allocateCompanyCode, String employeeCode) {
		// In this class, existence depends only on the joined master code being non-empty. The two
		// company codes are passed so that subclasses can use them.
		return !Util.isNullOrEmpty(employeeCode);
	}

	/**
	 * 従業員の適用期間チェック
	 * 
	 * @param companyCode
	 * @param allocateCompanyCode
	 * @param checkSlipDate
	 * @param dateFrom
	 * @param dateTo
	 * @return true OK
	 */
	protected boolean isInTermEmployeeCode(String companyCode, String allocateCompanyCode, Date checkSlipDate,
		Date dateFrom, Date dateTo) {
		// In this class, the decision is passed on to isInTerm, with the same null-means-valid
		// rule.
		return isInTerm(checkSlipDate, dateFrom, dateTo);
	}

	/**
	 * 税額連携用の科目に設定されているかチェックする
	 * 
	 * @param companyCode 対象チェックの会社コード
	 * @param currentItemCode 主科目コード
	 * @param currentSubItemCode 補助科目コード
	 * @param currentDetailItemCode 内訳科目コード
	 * @return true:税額連携用の科目
	 * @throws TException
	 */
	protected boolean isTaxJournal(String companyCode, String currentItemCode, String currentSubItemCode,
		String currentDetailItemCode) throws TException {

		// The tax-account list is loaded once per instance, for the company code of the first
		// call, and reused for every later row and check call.
		if (taxAcountList == null) {

			SlipManager manager = (SlipManager) getComponent(SlipManager.class);

			// 自動仕訳勘定科目マスタリストを取得
			taxAcountList = manager.getAutoJornalAccounts(companyCode, new AutoJornalAccountType[] {
				AutoJornalAccountType.PAY_TAX, AutoJornalAccountType.RECEIVE_TAX });
		}

		for (AutoJornalAccount account : taxAcountList) {
			// A match needs the item, sub-item and detail item codes to agree. Util.avoidNull is
			// applied to both sides of the sub-item and detail comparisons before equals.
			if (currentItemCode.equals(account.getItemCode())) {
				if (Util.avoidNull(currentSubItemCode).equals(Util.avoidNull(account.getSubItemCode()))) {
					if (Util.avoidNull(currentDetailItemCode).equals(Util.avoidNull(account.getDetailItemCode()))) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * @return データテーブル名
	 */
	public String getDataTable() {
		// Every query in this class reads from the table named here, so a subclass that returns
		// another name moves all checks to that table.
		return "IF_SWK_DAT";
	}

}
