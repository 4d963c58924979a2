/*
 * Handles offset clearance across all currencies: it finds candidate journal lines for each
 * customer, gives each line a balance currency, rate and foreign balance amount, and copies
 * selected lines into offset lines with debit and credit reversed. getDetailsByCustomer builds one
 * SQL query, runs it, and passes each row to mapping. mapping may compute the balance amount with
 * the calculator, and it forces the adjustment, book, auto and tax fields to fixed values. When
 * the parent registers or erases offset details, updateDtl and updateEraseDtl first run the
 * parent's work and then write or cancel adjustment results in the statement-of-account DAO.
 * createDetail is the one place both mapping and getDetailsBySlip get new detail objects from.
 */
package jp.co.zaltefen.trans2.gl.model.slip;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.excel.OffsetClearanceAllCurrencyExcel;
import jp.co.zaltefen.trans2.gl.model.soa.StatementOfAccountDao;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * (全通貨)相殺消込処理マネージャインタフェース実装クラス
 */
public class OffsetClearanceSlipManagerAllCurrencyImpl extends OffsetClearanceSlipManagerImpl {

	/**
	 * 元伝票データ消込み時の付随する処理.
	 * 
	 * @param slipNo 元伝票番号
	 */
	@Override
	protected void updateEraseDtl(String slipNo) {
		// The parent's erase processing runs first, and the SOA cancellation follows it, so both
		// happen for the same source slip number.
		super.updateEraseDtl(slipNo);

		// SOAの残高調整結果を取り消す
		StatementOfAccountDao soaDao = (StatementOfAccountDao) getComponent(StatementOfAccountDao.class);
		// Cancels the adjustment results recorded under this manager's company code for slipNo,
		// which undoes what updateDtl recorded through entryAdjustmentResult.
		soaDao.cancelAdjustmentResult(this.getCompanyCode(), slipNo);
	}

	/**
	 * 明細部分登録時の付随する処理.(相殺消込登録時の処理)
	 * 
	 * @param slipNo 元伝票番号
	 * @param slipDate 伝票日付
	 * @param dtlList 明細
	 */
	@Override
	protected void updateDtl(String slipNo, Date slipDate, List<SWK_DTL> dtlList) {
		// The parent registers the detail lines before any adjustment result is written for them.
		super.updateDtl(slipNo, slipDate, dtlList);

		StatementOfAccountDao soaDao = (StatementOfAccountDao) getComponent(StatementOfAccountDao.class);

		for (SWK_DTL bean : dtlList) {
			// Each element is cast to OffsetClearanceDetail, so a list holding another SWK_DTL
			// subtype fails here with ClassCastException. Details built by mapping and
			// getDetailsBySlip come from createDetail, which returns that type. One adjustment
			// result is entered per line, in list order; an empty list enters nothing.
			soaDao.entryAdjustmentResult(slipNo, (OffsetClearanceDetail) bean);
		}
	}

	/**
	 * 選択された伝票から取引先を考慮して伝票明細を取得する
	 * 
	 * @param param 検索パラメータ
	 * @return 明細
	 * @throws TException
	 */
	@Override
	public List<SWK_DTL> getDetailsByCustomer(SlipCondition param) throws TException {

		// The connection is taken before the try block, and the finally block closes it whether
		// the query succeeds or throws.
		Connection conn = DBUtil.getConnection();

		// Filled one element per result row in query order; it is returned empty when no row
		// matches.
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();

		// The query reads SWK_DTL rows. The inner joins on CMP_MST and TRI_MST drop any line
		// without a matching company or customer record, and the other tables are left-joined only
		// for names, balances and header numbers. The fixed filters keep SWK_UPD_KBN 4 and
		// SWK_ADJ_KBN 0. They drop automatic lines (SWK_AUTO_KBN not 0) that already have an
		// AP_ZAN or AR_ZAN balance row. They also drop lines whose slip number appears in AP_ZAN
		// or AR_ZAN as a payment or clearing slip, and when that row's line number is null, every
		// line of the slip is dropped. SWK_SEI_NO is taken from the AP header, then the AR header,
		// then the GL header.
		try {

			// SQL文
			String sql = new StringBuilder(" SELECT ")
			// 基準ID
					.append(" NULL SUM_TRI_CODE, ")
					.append(" NULL SUM_TRI_NAME_S, ")
					.append(" dtl.SWK_TRI_CODE, ")
					.append(" tri.TRI_NAME_S, ")
					.append(" dtl.KAI_CODE, ")
					.append(" dtl.SWK_DEN_DATE, ")
					.append(" dtl.SWK_DEN_NO, ")
					.append(" dtl.SWK_BOOK_NO, ")
					.append(" dtl.SWK_GYO_NO, ")
					.append(" dtl.SWK_ADJ_KBN, ")
					.append(" dtl.SWK_NENDO, ")
					.append(" dtl.SWK_TUKIDO, ")
					.append(" dtl.SWK_DC_KBN, ")
					.append(" dtl.SWK_KMK_CODE, ")
					.append(" dtl.SWK_HKM_CODE, ")
					.append(" dtl.SWK_UKM_CODE, ")
					.append(" dtl.SWK_DEP_CODE, ")
					.append(" dtl.SWK_ZEI_KBN, ")
					.append(" dtl.SWK_KIN, ")
					.append(" dtl.SWK_ZEI_KIN, ")
					.append(" dtl.SWK_ZEI_CODE, ")
					.append(" dtl.SWK_ZEI_RATE, ")
					.append(" dtl.SWK_GYO_TEK_CODE, ")
					.append(" dtl.SWK_GYO_TEK, ")
					.append(" dtl.SWK_EMP_CODE, ")
					.append(" dtl.SWK_KNR_CODE_1, ")
					.append(" dtl.SWK_KNR_CODE_2, ")
					.append(" dtl.SWK_KNR_CODE_3, ")
					.append(" dtl.SWK_KNR_CODE_4, ")
					.append(" dtl.SWK_KNR_CODE_5, ")
					.append(" dtl.SWK_KNR_CODE_6, ")
					.append(" dtl.SWK_HM_1, ")
					.append(" dtl.SWK_HM_2, ")
					.append(" dtl.SWK_HM_3, ")
					.append(" dtl.SWK_AUTO_KBN, ")
					.append(" dtl.SWK_DATA_KBN, ")
					.append(" dtl.SWK_UPD_KBN, ")
					.append(" dtl.SWK_KSN_KBN, ")
					.append(" dtl.SWK_AT_KMK_CODE, ")
					.append(" dtl.SWK_AT_HKM_CODE, ")
					.append(" dtl.SWK_AT_UKM_CODE, ")
					.append(" dtl.SWK_AT_DEP_CODE, ")
					.append(" dtl.INP_DATE, ")
					.append(" dtl.UPD_DATE, ")
					.append(" dtl.PRG_ID, ")
					.append(" dtl.USR_ID, ")
					.append(" dtl.SWK_K_KAI_CODE, ")
					.append(" dtl.SWK_CUR_CODE, ")
					.append(" dtl.SWK_CUR_RATE, ")
					.append(" dtl.SWK_IN_KIN, ")

					// 残高情報が存在しない場合、引数の通貨コードと、明細.SWK_CUR_CODEをNVL
					.append(" CASE ")
					.append(" WHEN soa.BAL_CUR_CODE IS NULL THEN ")
					.append(" NVL(").append(SQLUtil.getParam(param.getCurrencyCode())).append(", dtl.SWK_CUR_CODE) ")
					.append(" ELSE soa.BAL_CUR_CODE ")
					.append(" END BAL_CUR_CODE, ")

					// 残高情報が存在しない場合、残高通貨のレートをレートマスタから取得
					.append(" CASE ")
					.append(" WHEN soa.BAL_CUR_CODE IS NULL THEN ")
					.append(" PKG_RATE_MST_getCurRate( ")
					.append(" dtl.KAI_CODE, ")
					.append(" NVL(").append(SQLUtil.getParam(param.getCurrencyCode())).append(", dtl.SWK_CUR_CODE), ")
					.append(" dtl.HAS_DATE, ")
					.append(" cmp.CUR_CODE ") // 会社.基軸通貨コード
					.append(" ) ")
					.append(" ELSE soa.BAL_CUR_RATE ")
					.append(" END BAL_CUR_RATE, ")

					.append(" soa.BAL_IN_KIN, ")
					.append(" soacur.RATE_POW BAL_RATE_POW, ")
					.append(" soacur.DEC_KETA BAL_DEC_KETA, ")
					.append(" dtl.SWK_TUKE_KBN, ")
					.append(" dtl.SWK_IN_ZEI_KIN, ")
					.append(" dtl.SWK_KESI_KBN, ")
					.append(" dtl.SWK_KESI_DATE, ")
					.append(" dtl.SWK_KESI_DEN_NO, ")
					.append(" dtl.SWK_SOUSAI_DATE, ")
					.append(" dtl.SWK_SOUSAI_DEN_NO, ")
					.append(" dtl.HAS_DATE, ")
					.append(" dtl.DEN_SYU_CODE, ")
					.append(" dep.DEP_NAME_S SWK_DEP_NAME_S, ")
					.append(" kmk.KMK_NAME_S SWK_KMK_NAME_S, ")
					.append(" hkm.HKM_NAME_S SWK_HKM_NAME_S, ")
					.append(" ukm.UKM_NAME_S SWK_UKM_NAME_S, ")
					.append(" emp.EMP_NAME_S SWK_EMP_NAME_S, ")
					.append(" cur.DEC_KETA CUR_DEC_KETA, ")
					.append(" cur.RATE_POW CUR_RATE_POW, ")

					// 管理項目名称
					.append(" knr1.KNR_NAME_S_1 SWK_KNR_NAME_S_1, ")
					.append(" knr2.KNR_NAME_S_2 SWK_KNR_NAME_S_2, ")
					.append(" knr3.KNR_NAME_S_3 SWK_KNR_NAME_S_3, ")
					.append(" knr4.KNR_NAME_S_4 SWK_KNR_NAME_S_4, ")
					.append(" knr5.KNR_NAME_S_5 SWK_KNR_NAME_S_5, ")
					.append(" knr6.KNR_NAME_S_6 SWK_KNR_NAME_S_6, ")

					// 伝票ヘッダのSWK_SEI_NO(買掛→売掛→総勘定の順)
					.append(" CASE ").append(" WHEN ap.SWK_SEI_NO IS NOT NULL THEN ap.SWK_SEI_NO ")
					.append(" WHEN ar.SWK_SEI_NO IS NOT NULL THEN ar.SWK_SEI_NO ")
					.append(" WHEN gl.SWK_SEI_NO IS NOT NULL THEN gl.SWK_SEI_NO ").append(" ELSE NULL ").append(" END SWK_SEI_NO ")

					.append(" FROM ")

					// 対象仕訳データ
					.append(" SWK_DTL dtl ").append(" INNER JOIN CMP_MST cmp ")
					.append(" ON	dtl.KAI_CODE = cmp.KAI_CODE ")
					// 勘定残高データ
					.append(" LEFT OUTER JOIN SOA_DTL soa ").append(" ON	dtl.KAI_CODE = soa.KAI_CODE ")
					.append(" AND  	dtl.SWK_DEN_DATE = soa.SWK_DEN_DATE ").append(" AND  	dtl.SWK_DEN_NO = soa.SWK_DEN_NO ")
					.append(" AND  	dtl.SWK_GYO_NO = soa.SWK_GYO_NO ").append(" AND  	dtl.SWK_BOOK_NO = soa.SWK_BOOK_NO ")
					// 社員
					.append(" LEFT OUTER JOIN EMP_MST emp ").append(" ON  	dtl.KAI_CODE = emp.KAI_CODE ")
					.append(" AND  	dtl.SWK_EMP_CODE = emp.EMP_CODE ")
					// 部門
					.append(" LEFT OUTER JOIN BMN_MST dep ").append(" ON  	dtl.KAI_CODE = dep.KAI_CODE ")
					.append(" AND  	dtl.SWK_DEP_CODE = dep.DEP_CODE ")
					// 科目
					.append(" LEFT OUTER JOIN KMK_MST kmk ").append(" ON  	dtl.KAI_CODE = kmk.KAI_CODE ")
					.append(" AND  	dtl.SWK_KMK_CODE = kmk.KMK_CODE ")
					// 補助科目
					.append(" LEFT OUTER JOIN HKM_MST hkm ").append(" ON  	dtl.KAI_CODE = hkm.KAI_CODE ")
					.append(" AND  	dtl.SWK_KMK_CODE = hkm.KMK_CODE ").append(" AND  	dtl.SWK_HKM_CODE = hkm.HKM_CODE ")
					// 内訳科目
					.append(" LEFT OUTER JOIN UKM_MST ukm ").append(" ON  	dtl.KAI_CODE = ukm.KAI_CODE ")
					.append(" AND  	dtl.SWK_KMK_CODE = ukm.KMK_CODE ").append(" AND  	dtl.SWK_HKM_CODE = ukm.HKM_CODE ")
					.append(" AND  	dtl.SWK_UKM_CODE = ukm.UKM_CODE ")

					// 通貨マスタ
					.append(" LEFT OUTER JOIN CUR_MST cur ").append(" ON  	dtl.KAI_CODE = cur.KAI_CODE ")
					.append(" AND	dtl.SWK_CUR_CODE = cur.CUR_CODE ")
					// 残高用通貨マスタ
					.append(" LEFT OUTER JOIN CUR_MST soacur ").append(" ON  	dtl.KAI_CODE = soacur.KAI_CODE ")
					.append(" AND	NVL(soa.BAL_CUR_CODE, NVL(").append(SQLUtil.getParam(param.getCurrencyCode()))
					.append(", dtl.SWK_CUR_CODE)) = soacur.CUR_CODE ")

					// 管理マスタ1～6
					.append(" LEFT OUTER JOIN KNR1_MST knr1 ").append(" ON  	dtl.KAI_CODE = knr1.KAI_CODE ")
					.append(" AND  	dtl.SWK_KNR_CODE_1 = knr1.KNR_CODE_1 ")
					.append(" LEFT OUTER JOIN KNR2_MST knr2 ").append(" ON  	dtl.KAI_CODE = knr2.KAI_CODE ")
					.append(" AND  	dtl.SWK_KNR_CODE_2 = knr2.KNR_CODE_2 ")
					.append(" LEFT OUTER JOIN KNR3_MST knr3 ").append(" ON	dtl.KAI_CODE = knr3.KAI_CODE ")
					.append(" AND  	dtl.SWK_KNR_CODE_3 = knr3.KNR_CODE_3 ")
					.append(" LEFT OUTER JOIN KNR4_MST knr4 ").append(" ON  	dtl.KAI_CODE = knr4.KAI_CODE ")
					.append(" AND  	dtl.SWK_KNR_CODE_4 = knr4.KNR_CODE_4 ")
					.append(" LEFT OUTER JOIN KNR5_MST knr5 ").append(" ON  	dtl.KAI_CODE = knr5.KAI_CODE ")
					.append(" AND  	dtl.SWK_KNR_CODE_5 = knr5.KNR_CODE_5 ")
					.append(" LEFT OUTER JOIN KNR6_MST knr6 ").append(" ON  	dtl.KAI_CODE = knr6.KAI_CODE ")
					.append(" AND  	dtl.SWK_KNR_CODE_6 = knr6.KNR_CODE_6 ")

					// 伝票情報(買掛)
					.append(" LEFT OUTER JOIN AP_SWK_HDR ap ").append(" ON	dtl.KAI_CODE = ap.KAI_CODE ")
					.append(" AND  	dtl.SWK_DEN_DATE = ap.SWK_DEN_DATE ").append(" AND  	dtl.SWK_DEN_NO = ap.SWK_DEN_NO ")
					// 伝票情報(売掛)
					.append(" LEFT OUTER JOIN AR_SWK_HDR ar ").append(" ON	dtl.KAI_CODE = ar.KAI_CODE ")
					.append(" AND  	dtl.SWK_DEN_DATE = ar.SWK_DEN_DATE ").append(" AND  	dtl.SWK_DEN_NO = ar.SWK_DEN_NO ")
					// 伝票情報(総勘定)
					.append(" LEFT OUTER JOIN GL_SWK_HDR gl ").append(" ON  	dtl.KAI_CODE = gl.KAI_CODE ")
					.append(" AND  	dtl.SWK_DEN_DATE = gl.SWK_DEN_DATE ").append(" AND  	dtl.SWK_DEN_NO = gl.SWK_DEN_NO ")

					// 取引先
					.append(" INNER JOIN TRI_MST tri ").append(" ON  	dtl.KAI_CODE = tri.KAI_CODE ")
					.append(" AND  	dtl.SWK_TRI_CODE = tri.TRI_CODE ")

					// 処理条件
					.append(" WHERE	dtl.SWK_UPD_KBN = 4 ")
					.append(" AND 	dtl.SWK_ADJ_KBN = 0 ")

					// 自動仕訳でAP・ARの消し込みが発生していない件
					.append(" AND	(dtl.SWK_AUTO_KBN = 0 OR NOT EXISTS ( ").append(" SELECT	1 ")
					.append(" FROM ").append(" AP_ZAN apzan ").append(" WHERE dtl.KAI_CODE = apzan.KAI_CODE ")
					.append(" AND	dtl.SWK_DEN_DATE = apzan.ZAN_DEN_DATE ")
					.append(" AND	dtl.SWK_DEN_NO = apzan.ZAN_DEN_NO ")
					.append(" AND	dtl.SWK_KMK_CODE = apzan.ZAN_KMK_CODE ")
					.append(" AND	NVL(dtl.SWK_HKM_CODE, ' ') = NVL(apzan.ZAN_HKM_CODE, ' ') ")
					.append(" AND	NVL(dtl.SWK_UKM_CODE, ' ') = NVL(apzan.ZAN_UKM_CODE, ' ') ").append(" ) ")
					.append(" ) ")
					.append(" AND	(dtl.SWK_AUTO_KBN = 0 OR NOT EXISTS ( ").append(" SELECT	1 ")
					.append(" FROM ").append(" AR_ZAN arzan ").append(" WHERE dtl.KAI_CODE = arzan.KAI_CODE ")
					.append(" AND	dtl.SWK_DEN_DATE = arzan.ZAN_SEI_DEN_DATE ")
					.append(" AND	dtl.SWK_DEN_NO = arzan.ZAN_SEI_DEN_NO ")
					.append(" AND	dtl.SWK_KMK_CODE = arzan.ZAN_KMK_CODE ")
					.append(" AND	NVL(dtl.SWK_HKM_CODE, ' ') = NVL(arzan.ZAN_HKM_CODE, ' ') ")
					.append(" AND	NVL(dtl.SWK_UKM_CODE, ' ') = NVL(arzan.ZAN_UKM_CODE, ' ') ").append(" ) ")
					.append(" ) ")

					// 既に相殺されている伝票を除外
					.append(" AND	NOT EXISTS ( ")
					// 買掛
					.append(" SELECT	1 ").append(" FROM ").append(" AP_ZAN apkesizan ")
					.append(" WHERE dtl.KAI_CODE = apkesizan.KAI_CODE ")
					.append(" AND	dtl.SWK_DEN_NO = apkesizan.ZAN_SIHA_DEN_NO ")
					// 行番号が無い場合は、行番号を無視して全件相殺済みとして扱う
					.append(" AND	dtl.SWK_GYO_NO = NVL(apkesizan.ZAN_SIHA_GYO_NO, dtl.SWK_GYO_NO) ")
					.append(" ) ")

					.append(" AND	NOT EXISTS ( ")
					// 売掛
					.append(" SELECT	1 ").append(" FROM ").append(" AR_ZAN arkesizan ")
					.append(" WHERE dtl.KAI_CODE = arkesizan.KAI_CODE ")
					.append(" AND	dtl.SWK_DEN_NO = arkesizan.ZAN_KESI_DEN_NO ")
					// 行番号が無い場合は、行番号を無視して全件相殺済みとして扱う
					.append(" AND	dtl.SWK_GYO_NO = NVL(arkesizan.ZAN_KESI_GYO_NO, dtl.SWK_GYO_NO) ")
					.append(" ) ").toString();

			// 伝票番号
			if (!Util.isNullOrEmpty(param.getSlipNo())) {
				// With a slip number given, only lines already stamped with that offset slip
				// number are returned, and neither the account's offset flag nor the uncleared
				// check is applied. Without one, the else branch requires KMK_CNT_SOUSAI '1' and
				// SWK_KESI_KBN 0.
				sql += " AND	dtl.SWK_SOUSAI_DEN_NO = " + SQLUtil.getParam(param.getSlipNo());

			} else {
				// 科目.相殺対象区分が1
				sql += " AND	kmk.KMK_CNT_SOUSAI = '1' "
						// 未消込
						+ " AND 	dtl.SWK_KESI_KBN = 0 ";
			}

			// 会社コード
			if (!Util.isNullOrEmpty(param.getCompanyCode())) {
				// The company filter is optional; when it is empty, matching lines of every
				// company are returned.
				sql += " AND	dtl.KAI_CODE = " + SQLUtil.getParam(param.getCompanyCode());
			}

			// 計上日(以前)
			if (!Util.isNullOrEmpty(param.getSlipDateTo())) {
				// Keeps lines whose HAS_DATE is on or before slipDateTo; the date is written into
				// the SQL in year-month-day form by getYYYYMMDDParam.
				sql += " AND 	dtl.HAS_DATE <= " + SQLUtil.getYYYYMMDDParam(param.getSlipDateTo());
			}

			// 通貨コード
			if (param.getCurrencyCodeList() != null && !param.getCurrencyCodeList().isEmpty()) {
				// A null or empty currency list applies no currency filter. The single
				// getCurrencyCode value never filters rows; it only feeds the balance-currency
				// fallback in the SELECT.
				sql += " AND	dtl.SWK_CUR_CODE IN " + SQLUtil.getInStatement(param.getCurrencyCodeList());
			}

			// 取引先コード
			if (!Util.isNullOrEmpty(param.getCustmorCode())) {
				// Restricts to one customer when a customer code is given; otherwise all customers
				// that pass the other filters are returned.
				sql += " AND 	dtl.SWK_TRI_CODE = " + SQLUtil.getParam(param.getCustmorCode());
			}

			// Customer code is always the first sort key, so lines of one customer are contiguous
			// in the returned list.
			sql += " ORDER BY  dtl.SWK_TRI_CODE, ";

			// Only whether getOrder is non-empty matters; its contents are never read. Example: a
			// non-empty order gives the sort customer, currency, HAS_DATE, and so on, while a null
			// order skips the currency key.
			if (param.getOrder() != null && !param.getOrder().isEmpty()) {
				sql += " dtl.SWK_CUR_CODE, ";
			}

			// The remaining keys fix the order inside a customer: posting date, then management
			// code 1, then slip number, then line number.
			sql += " dtl.HAS_DATE, " + " dtl.SWK_KNR_CODE_1, "
					+ " dtl.SWK_DEN_NO, " + " dtl.SWK_GYO_NO ";

			// SQL実行
			Statement statement = DBUtil.getStatement(conn);
			// The statement is built from the same connection that the finally block closes.
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				// param.getCompany() is used only when a row's balance amount is null or zero,
				// because mapping reads the account configuration only in that case.
				list.add(mapping(rs, param.getCompany()));
			}
			// The result set and statement are closed here, after every row has been mapped.
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any exception, whether from SQL or from mapping, is wrapped in TException, and no
			// partial list is returned to the caller.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		// Holds one OffsetClearanceDetail per row, in the ORDER BY sequence built above.
		return list;
	}

	/**
	 * 伝票明細にマッピングする
	 * 
	 * @param rs ResultSet
	 * @param company
	 * @return 伝票明細VO
	 * @throws Exception
	 */
	protected SWK_DTL mapping(ResultSet rs, Company company) throws Exception {
		// Built through createDetail, so a subclass that overrides that method also changes the
		// type produced here.
		OffsetClearanceDetail dtl = createDetail();

		dtl.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
		dtl.setSWK_TRI_NAME_S(rs.getString("TRI_NAME_S"));
		// The query selects SUM_TRI_CODE and SUM_TRI_NAME_S as NULL literals, so these two fields
		// always come out null from this method.
		dtl.setSUM_TRI_CODE(rs.getString("SUM_TRI_CODE"));
		dtl.setSUM_TRI_NAME_S(rs.getString("SUM_TRI_NAME_S"));

		dtl.setKAI_CODE(rs.getString("KAI_CODE"));
		dtl.setSWK_DEN_DATE(rs.getDate("SWK_DEN_DATE"));
		dtl.setSWK_DEN_NO(rs.getString("SWK_DEN_NO"));
		// The stored book number, adjustment type and auto type read here are replaced by fixed
		// values near the end of this method.
		dtl.setSWK_BOOK_NO(rs.getInt("SWK_BOOK_NO"));
		dtl.setSWK_GYO_NO(rs.getInt("SWK_GYO_NO"));
		dtl.setSWK_ADJ_KBN(rs.getInt("SWK_ADJ_KBN"));
		dtl.setSWK_NENDO(rs.getInt("SWK_NENDO"));
		dtl.setSWK_TUKIDO(rs.getInt("SWK_TUKIDO"));
		// SWK_SEI_NO is the computed column from the AP, AR and GL header fallback, not a column
		// of SWK_DTL.
		dtl.setSWK_SEI_NO(rs.getString("SWK_SEI_NO"));
		dtl.setSWK_DC_KBN(rs.getInt("SWK_DC_KBN"));
		dtl.setSWK_KMK_CODE(rs.getString("SWK_KMK_CODE"));
		dtl.setSWK_HKM_CODE(rs.getString("SWK_HKM_CODE"));
		dtl.setSWK_UKM_CODE(rs.getString("SWK_UKM_CODE"));
		dtl.setSWK_DEP_CODE(rs.getString("SWK_DEP_CODE"));
		dtl.setSWK_ZEI_KBN(rs.getInt("SWK_ZEI_KBN"));
		// SWK_KIN is the amount converted into the balance currency below when no balance amount
		// is stored.
		dtl.setSWK_KIN(rs.getBigDecimal("SWK_KIN"));
		dtl.setSWK_ZEI_KIN(rs.getBigDecimal("SWK_ZEI_KIN"));
		dtl.setSWK_ZEI_CODE(rs.getString("SWK_ZEI_CODE"));
		dtl.setSWK_ZEI_RATE(rs.getBigDecimal("SWK_ZEI_RATE"));
		dtl.setSWK_GYO_TEK_CODE(rs.getString("SWK_GYO_TEK_CODE"));
		dtl.setSWK_GYO_TEK(rs.getString("SWK_GYO_TEK"));
		dtl.setSWK_TRI_CODE(rs.getString("SWK_TRI_CODE"));
		dtl.setSWK_EMP_CODE(rs.getString("SWK_EMP_CODE"));
		dtl.setSWK_KNR_CODE_1(rs.getString("SWK_KNR_CODE_1"));
		dtl.setSWK_KNR_CODE_2(rs.getString("SWK_KNR_CODE_2"));
		dtl.setSWK_KNR_CODE_3(rs.getString("SWK_KNR_CODE_3"));
		dtl.setSWK_KNR_CODE_4(rs.getString("SWK_KNR_CODE_4"));
		dtl.setSWK_KNR_CODE_5(rs.getString("SWK_KNR_CODE_5"));
		dtl.setSWK_KNR_CODE_6(rs.getString("SWK_KNR_CODE_6"));
		dtl.setSWK_HM_1(rs.getString("SWK_HM_1"));
		dtl.setSWK_HM_2(rs.getString("SWK_HM_2"));
		dtl.setSWK_HM_3(rs.getString("SWK_HM_3"));
		dtl.setSWK_AUTO_KBN(rs.getInt("SWK_AUTO_KBN"));
		dtl.setSWK_DATA_KBN(rs.getString("SWK_DATA_KBN"));
		dtl.setSWK_UPD_KBN(rs.getInt("SWK_UPD_KBN"));
		dtl.setSWK_KSN_KBN(rs.getInt("SWK_KSN_KBN"));
		dtl.setSWK_AT_KMK_CODE(rs.getString("SWK_AT_KMK_CODE"));
		dtl.setSWK_AT_HKM_CODE(rs.getString("SWK_AT_HKM_CODE"));
		dtl.setSWK_AT_UKM_CODE(rs.getString("SWK_AT_UKM_CODE"));
		dtl.setSWK_AT_DEP_CODE(rs.getString("SWK_AT_DEP_CODE"));
		dtl.setINP_DATE(rs.getDate("INP_DATE"));
		dtl.setUPD_DATE(rs.getDate("UPD_DATE"));
		dtl.setPRG_ID(rs.getString("PRG_ID"));
		dtl.setUSR_ID(rs.getString("USR_ID"));
		// The SWK_K_KAI_CODE column returned by the query is ignored; the manager's own company
		// code is used instead.
		dtl.setSWK_K_KAI_CODE(this.getCompanyCode());
		dtl.setSWK_CUR_CODE(rs.getString("SWK_CUR_CODE"));
		dtl.setSWK_CUR_RATE(rs.getBigDecimal("SWK_CUR_RATE"));
		dtl.setSWK_IN_KIN(rs.getBigDecimal("SWK_IN_KIN"));
		dtl.setSWK_TUKE_KBN(rs.getInt("SWK_TUKE_KBN"));
		dtl.setSWK_IN_ZEI_KIN(rs.getBigDecimal("SWK_IN_ZEI_KIN"));
		dtl.setSWK_KESI_KBN(rs.getInt("SWK_KESI_KBN"));
		dtl.setSWK_KESI_DATE(rs.getDate("SWK_KESI_DATE"));
		dtl.setSWK_KESI_DEN_NO(rs.getString("SWK_KESI_DEN_NO"));
		dtl.setSWK_SOUSAI_DATE(rs.getDate("SWK_SOUSAI_DATE"));
		dtl.setSWK_SOUSAI_DEN_NO(rs.getString("SWK_SOUSAI_DEN_NO"));
		dtl.setHAS_DATE(rs.getDate("HAS_DATE"));

		dtl.setDEN_SYU_CODE(rs.getString("DEN_SYU_CODE"));
		dtl.setSWK_DEP_NAME_S(rs.getString("SWK_DEP_NAME_S"));
		dtl.setSWK_KMK_NAME_S(rs.getString("SWK_KMK_NAME_S"));
		dtl.setSWK_HKM_NAME_S(rs.getString("SWK_HKM_NAME_S"));
		dtl.setSWK_UKM_NAME_S(rs.getString("SWK_UKM_NAME_S"));
		// When the currency master has no row, getInt turns the SQL NULL into 0, so the decimal
		// count becomes 0.
		dtl.setCUR_DEC_KETA(rs.getInt("CUR_DEC_KETA"));
		dtl.setSWK_EMP_NAME_S(rs.getString("SWK_EMP_NAME_S"));

		dtl.setSWK_KNR_NAME_S_1(rs.getString("SWK_KNR_NAME_S_1"));
		dtl.setSWK_KNR_NAME_S_2(rs.getString("SWK_KNR_NAME_S_2"));
		dtl.setSWK_KNR_NAME_S_3(rs.getString("SWK_KNR_NAME_S_3"));
		dtl.setSWK_KNR_NAME_S_4(rs.getString("SWK_KNR_NAME_S_4"));
		dtl.setSWK_KNR_NAME_S_5(rs.getString("SWK_KNR_NAME_S_5"));
		dtl.setSWK_KNR_NAME_S_6(rs.getString("SWK_KNR_NAME_S_6"));

		Currency balCur = new Currency();
		// BAL_CUR_CODE comes from the SOA row when one exists. Otherwise it is the requested
		// currency code, or the line's own currency when no code was requested. Example: with no
		// SOA row, requested code A and line currency B give A; with no code requested, they give
		// B.
		balCur.setCode(rs.getString("BAL_CUR_CODE"));
		// These come from the master row of the balance currency; if that currency has no master
		// row, both read as 0.
		balCur.setRatePow(rs.getInt("BAL_RATE_POW"));
		balCur.setDecimalPoint(rs.getInt("BAL_DEC_KETA"));

		dtl.setBalanceCurrency(balCur);
		// With no SOA row, this rate is looked up by PKG_RATE_MST_getCurRate for the balance
		// currency on the line's HAS_DATE, against the company's currency.
		dtl.setBalanceRate(rs.getBigDecimal("BAL_CUR_RATE"));

		// 残高外貨額が未設定(null/0)の場合、残高レートで換算する
		dtl.setBalanceAmount(rs.getBigDecimal("BAL_IN_KIN"));
		// Both null and zero count as unset. So a line with no SOA row, or a stored balance of 0,
		// gets its balance amount recomputed here.
		if (DecimalUtil.isNullOrZero(dtl.getBalanceAmount())) {
			TCalculator cal = TCalculatorFactory.getCalculator();
			// Converts SWK_KIN at the balance rate into the balance currency, using the company's
			// conversion type and rounding setting; company must therefore be non-null when this
			// branch runs.
			BigDecimal balanceAmount = cal.exchangeForeignAmount(dtl.getBalanceRate(), dtl.getSWK_KIN(), balCur, company
					.getAccountConfig().getConvertType(), company.getAccountConfig().getExchangeFraction());

			dtl.setBalanceAmount(balanceAmount);
		}

		// Describes the line's own currency. The rate power is read straight from the row and is
		// never stored on the detail with setCUR_RATE_POW.
		Currency cur = new Currency();
		cur.setCompanyCode(rs.getString("KAI_CODE"));
		cur.setCode(dtl.getSWK_CUR_CODE());
		cur.setDecimalPoint(dtl.getCUR_DEC_KETA());
		cur.setRatePow(rs.getInt("CUR_RATE_POW"));
		dtl.setCurrency(cur);

		// Whatever the stored values were, every mapped line leaves with adjustment type BOTH,
		// book number KEY and auto type 0.
		dtl.setSWK_ADJ_KBN(AccountBook.BOTH.value);
		dtl.setSWK_BOOK_NO(CurrencyType.KEY.value);
		dtl.setSWK_AUTO_KBN(0);

		// Lines carrying any tax type are made tax-free: the code is cleared and the tax amounts
		// and rate are set to zero. Lines already of type NONE keep their tax fields as read.
		if (dtl.getSWK_ZEI_KBN() != TaxCalcType.NONE.value) {
			dtl.setSWK_ZEI_CODE(null);
			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
			dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
		}

		return dtl;
	}

	/**
	 * Excel作成
	 * 
	 * @param slip 伝票ヘッダ情報
	 * @return Excelファイルバイナリ
	 * @throws TException
	 */
	@Override
	public byte[] getExcel(Slip slip) throws TException {
		// The sheet text follows the current user's language, and the company passed on comes from
		// getCompany().
		OffsetClearanceAllCurrencyExcel layout = new OffsetClearanceAllCurrencyExcel(getUser().getLanguage());
		byte[] data = layout.getExcel(slip, getCompany());
		return data;
	}

	/**
	 * 選択された元伝票から相殺伝票のデータをコピーする
	 * 
	 * @param dtl 元伝票
	 * @return 明細
	 */
	@Override
	protected SWK_DTL getDetailsBySlip(SWK_DTL dtl) {

		// Only fields set explicitly are carried over; a field missing from this list keeps the
		// value createDetail gives it.
		OffsetClearanceDetail od = createDetail();
		od.setKAI_CODE(dtl.getKAI_CODE());
		// Slip date, slip number and line number are copied here but overwritten at the end of the
		// method, so the copy does not keep the source's identity.
		od.setSWK_DEN_DATE(dtl.getSWK_DEN_DATE());
		od.setSWK_DEN_NO(dtl.getSWK_DEN_NO());
		od.setSWK_BOOK_NO(dtl.getSWK_BOOK_NO());
		od.setSWK_GYO_NO(dtl.getSWK_GYO_NO());
		od.setSWK_ADJ_KBN(dtl.getSWK_ADJ_KBN());
		od.setSWK_NENDO(dtl.getSWK_NENDO());
		od.setSWK_TUKIDO(dtl.getSWK_TUKIDO());
		od.setSWK_SEI_NO(dtl.getSWK_SEI_NO());
		od.setSWK_DC_KBN(dtl.getSWK_DC_KBN());
		od.setSWK_KMK_CODE(dtl.getSWK_KMK_CODE());
		od.setSWK_KMK_NAME(dtl.getSWK_KMK_NAME());
		od.setSWK_KMK_NAME_S(dtl.getSWK_KMK_NAME_S());
		od.setSWK_HKM_CODE(dtl.getSWK_HKM_CODE());
		od.setSWK_HKM_NAME(dtl.getSWK_HKM_NAME());
		od.setSWK_HKM_NAME_S(dtl.getSWK_HKM_NAME_S());
		od.setSWK_UKM_CODE(dtl.getSWK_UKM_CODE());
		od.setSWK_UKM_NAME(dtl.getSWK_UKM_NAME());
		od.setSWK_UKM_NAME_S(dtl.getSWK_UKM_NAME_S());
		od.setSWK_DEP_CODE(dtl.getSWK_DEP_CODE());
		od.setSWK_DEP_NAME(dtl.getSWK_DEP_NAME());
		od.setSWK_DEP_NAME_S(dtl.getSWK_DEP_NAME_S());
		od.setSWK_ZEI_KBN(dtl.getSWK_ZEI_KBN());
		od.setSWK_KIN(dtl.getSWK_KIN());
		od.setSWK_ZEI_KIN(dtl.getSWK_ZEI_KIN());
		od.setSWK_ZEI_CODE(dtl.getSWK_ZEI_CODE());
		od.setSWK_ZEI_NAME(dtl.getSWK_ZEI_NAME());
		od.setSWK_ZEI_NAME_S(dtl.getSWK_ZEI_NAME_S());
		od.setSWK_ZEI_RATE(dtl.getSWK_ZEI_RATE());
		od.setSWK_GYO_TEK_CODE(dtl.getSWK_GYO_TEK_CODE());
		od.setSWK_GYO_TEK(dtl.getSWK_GYO_TEK());

		od.setSWK_TRI_CODE(dtl.getSWK_TRI_CODE());
		od.setSWK_TRI_NAME(dtl.getSWK_TRI_NAME());
		od.setSWK_TRI_NAME_S(dtl.getSWK_TRI_NAME_S());

		od.setSUM_TRI_CODE(dtl.getSUM_TRI_CODE());
		od.setSUM_TRI_NAME_S(dtl.getSUM_TRI_NAME_S());

		od.setSWK_EMP_CODE(dtl.getSWK_EMP_CODE());
		od.setSWK_EMP_NAME(dtl.getSWK_EMP_NAME());
		od.setSWK_EMP_NAME_S(dtl.getSWK_EMP_NAME_S());
		od.setSWK_KNR_CODE_1(dtl.getSWK_KNR_CODE_1());
		od.setSWK_KNR_NAME_1(dtl.getSWK_KNR_NAME_1());
		od.setSWK_KNR_NAME_S_1(dtl.getSWK_KNR_NAME_S_1());
		od.setSWK_KNR_CODE_2(dtl.getSWK_KNR_CODE_2());
		od.setSWK_KNR_NAME_2(dtl.getSWK_KNR_NAME_2());
		od.setSWK_KNR_NAME_S_2(dtl.getSWK_KNR_NAME_S_2());
		od.setSWK_KNR_CODE_3(dtl.getSWK_KNR_CODE_3());
		od.setSWK_KNR_NAME_3(dtl.getSWK_KNR_NAME_3());
		od.setSWK_KNR_NAME_S_3(dtl.getSWK_KNR_NAME_S_3());
		od.setSWK_KNR_CODE_4(dtl.getSWK_KNR_CODE_4());
		od.setSWK_KNR_NAME_4(dtl.getSWK_KNR_NAME_4());
		od.setSWK_KNR_NAME_S_4(dtl.getSWK_KNR_NAME_S_4());
		od.setSWK_KNR_CODE_5(dtl.getSWK_KNR_CODE_5());
		od.setSWK_KNR_NAME_5(dtl.getSWK_KNR_NAME_5());
		od.setSWK_KNR_NAME_S_5(dtl.getSWK_KNR_NAME_S_5());
		od.setSWK_KNR_CODE_6(dtl.getSWK_KNR_CODE_6());
		od.setSWK_KNR_NAME_6(dtl.getSWK_KNR_NAME_6());
		od.setSWK_KNR_NAME_S_6(dtl.getSWK_KNR_NAME_S_6());
		od.setSWK_HM_1(dtl.getSWK_HM_1());
		od.setSWK_HM_2(dtl.getSWK_HM_2());
		od.setSWK_HM_3(dtl.getSWK_HM_3());

		od.setSWK_AUTO_KBN(dtl.getSWK_AUTO_KBN());
		od.setSWK_DATA_KBN(dtl.getSWK_DATA_KBN());
		od.setSWK_UPD_KBN(dtl.getSWK_UPD_KBN());
		od.setSWK_KSN_KBN(dtl.getSWK_KSN_KBN());
		od.setSWK_AT_KMK_CODE(dtl.getSWK_AT_KMK_CODE());
		od.setSWK_AT_HKM_CODE(dtl.getSWK_AT_HKM_CODE());
		od.setSWK_AT_UKM_CODE(dtl.getSWK_AT_UKM_CODE());
		od.setSWK_AT_DEP_CODE(dtl.getSWK_AT_DEP_CODE());
		od.setINP_DATE(dtl.getINP_DATE());

		od.setSWK_K_KAI_CODE(dtl.getSWK_K_KAI_CODE());
		od.setSWK_K_KAI_NAME(dtl.getSWK_K_KAI_NAME());
		od.setSWK_K_KAI_NAME_S(dtl.getSWK_K_KAI_NAME_S());
		od.setSWK_CUR_CODE(dtl.getSWK_CUR_CODE());
		od.setSWK_CUR_RATE(dtl.getSWK_CUR_RATE());
		od.setSWK_IN_KIN(dtl.getSWK_IN_KIN());
		od.setSWK_TUKE_KBN(dtl.getSWK_TUKE_KBN());
		od.setSWK_IN_ZEI_KIN(dtl.getSWK_IN_ZEI_KIN());

		// 消込・相殺関係
		od.setSWK_KESI_KBN(dtl.getSWK_KESI_KBN());
		od.setSWK_KESI_DATE(dtl.getSWK_KESI_DATE());
		od.setSWK_KESI_DEN_NO(dtl.getSWK_KESI_DEN_NO());
		od.setSWK_SOUSAI_DATE(dtl.getSWK_SOUSAI_DATE());
		od.setSWK_SOUSAI_DEN_NO(dtl.getSWK_SOUSAI_DEN_NO());

		od.setHAS_DATE(dtl.getHAS_DATE());
		od.setDEN_SYU_CODE(dtl.getDEN_SYU_CODE());

		// The update count is copied from the source line.
		od.setSWK_UPD_CNT(dtl.getSWK_UPD_CNT());

		od.setCUR_DEC_KETA(dtl.getCUR_DEC_KETA());
		od.setCUR_RATE_POW(dtl.getCUR_RATE_POW());

		od.setKEY_CUR_CODE(dtl.getKEY_CUR_CODE());
		od.setKEY_CUR_DEC_KETA(dtl.getKEY_CUR_DEC_KETA());

		od.setFUNC_CUR_CODE(dtl.getFUNC_CUR_CODE());
		od.setFUNC_CUR_DEC_KETA(dtl.getFUNC_CUR_DEC_KETA());

		// The tax-journal and settlement-journal flags are copied from the source line.
		od.setTaxJornal(dtl.isTaxJornal());

		od.setSettlementJornal(dtl.isSettlementJornal());

		// 相殺伝票は元伝票と貸借を反転する
		od.setDC(dtl.isDR() ? Dc.CREDIT : Dc.DEBIT);

		// Slip number, date and line number are cleared to an empty string, null and 0; only the
		// source object dtl still holds them.
		od.setSWK_DEN_NO("");
		od.setSWK_DEN_DATE(null);
		od.setSWK_GYO_NO(0);

		return od;
	}

	/**
	 * @return OffsetClearanceDetail
	 */
	protected OffsetClearanceDetail createDetail() {
		// Returns a new object on every call, so details never share state. The method is
		// protected, so a subclass can override it to return a subtype, which mapping and
		// getDetailsBySlip then use.
		return new OffsetClearanceDetail();
	}
}
