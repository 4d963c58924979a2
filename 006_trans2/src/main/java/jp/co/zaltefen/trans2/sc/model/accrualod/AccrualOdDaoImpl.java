/*
 * Finds ship-cost order detail lines that are due for accrual in a target month, turns a chosen
 * set of them into one accrual journal slip, and records or removes the link between those lines
 * and the slip in SC_ACCRUAL_OD. The search joins each detail line to its order header, to the
 * master tables, and to any accrual already made for the same target date and that accrual's GL
 * header, then maps each row to an SC_ACCRUAL_OD. Slip creation takes header values from the first
 * row and writes one debit line per row. It then adds credit lines on the estimate account: one
 * for the base-currency total and one for each foreign currency. The database methods get their
 * own connection and close it in finally.
 */
package jp.co.zaltefen.trans2.sc.model.accrualod;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControlManager;

/**
 * 未払計上(OD) DAO実装
 */
public class AccrualOdDaoImpl extends TModel implements AccrualOdDao {

	/** 計算クラス */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** 見積科目 */
	protected static final int EST_SHIP = 31;

	/**
	 * 検索
	 * 
	 * @param condition
	 * @return List<SC_ACCRUAL_OD>
	 * @throws TException
	 */
	@Override
	public List<SC_ACCRUAL_OD> search(AccrualOdCondition condition) throws TException {

		// Connection
		Connection conn = DBUtil.getConnection();

		List<SC_ACCRUAL_OD> list = new ArrayList<SC_ACCRUAL_OD>();

		// The same YMD string is bound three times: as the selected TGT_DATE, as the accrual join
		// key, and as the supply-date cutoff.
		String tgtDate = DateUtil.toYMDString(condition.getTargetYM());

		// SQL作成クラス
		SQLCreator sql = new SQLCreator();

		try {
			sql.add("SELECT ");
			sql.add("    ? TGT_DATE", tgtDate);
			sql.add("   ,hdr.VESSEL_CODE");
			sql.add("   ,vsl.VESSEL_NAME");
			sql.add("   ,hdr.SIHA_CODE");
			sql.add("   ,tri.TRI_NAME");
			sql.add("   ,hdr.ORDER_NO");
			sql.add("   ,hdr.REFNO");
			sql.add("   ,hdr.DEP_CODE");
			sql.add("   ,dtl.SEQ_NO");
			sql.add("   ,hdr.SC_ITEM_GRP_CODE");
			sql.add("   ,grp.COST_ITEM_GRP_NAME");
			sql.add("   ,dtl.SC_ITEM_CODE");
			sql.add("   ,itm.SHIP_COST_ITEM_NAME");
			sql.add("   ,itm.KMK_CODE");
			sql.add("   ,itm.HKM_CODE");
			sql.add("   ,itm.UKM_CODE");
			sql.add("   ,dtl.SUPPLY_DATE");
			sql.add("   ,hdr.CUR_CODE");		// 受発注の通貨
			sql.add("   ,cur.DEC_KETA");
			sql.add("   ,dtl.EST_AMOUNT");
			// Both slip numbers come back NULL when the line has no accrual row for this target
			// date.
			sql.add("   ,acr.SLIP_NO   ACR_DEN_NO ");
			sql.add("   ,acr.SLIP_NO_R ACR_DEN_NO_R ");

			sql.add(" FROM SC_SHIP_COST_DTL dtl");
			sql.add("     LEFT OUTER JOIN SC_SHIP_COST_HDR hdr");
			sql.add("     ON  dtl.KAI_CODE = hdr.KAI_CODE");
			sql.add("     AND dtl.ORDER_NO = hdr.ORDER_NO");

			sql.add("     LEFT OUTER JOIN CM_VESSEL_MST vsl");
			sql.add("     ON  hdr.KAI_CODE    = vsl.KAI_CODE");
			sql.add("     AND hdr.VESSEL_CODE = vsl.VESSEL_CODE");

			sql.add("     LEFT OUTER JOIN TRI_MST tri");
			sql.add("     ON  hdr.KAI_CODE  = tri.KAI_CODE");
			sql.add("     AND hdr.SIHA_CODE = tri.TRI_CODE");

			sql.add("     LEFT OUTER JOIN OW_COST_ITEM_GRP_MST grp");
			sql.add("     ON  hdr.KAI_CODE         = grp.KAI_CODE");
			sql.add("     AND hdr.SC_ITEM_GRP_CODE = grp.COST_ITEM_GRP_CODE");

			sql.add("     LEFT OUTER JOIN OW_KMK_LINK_MST itm");
			sql.add("     ON  dtl.KAI_CODE     = itm.KAI_CODE");
			sql.add("     AND dtl.SC_ITEM_CODE = itm.CFP_SUBJECT_CODE ");

			// Because the join also matches on TGT_DATE, an accrual made for another month does
			// not count here, so the line shows as not yet accrued.
			sql.add("     LEFT OUTER JOIN SC_ACCRUAL_OD acr");
			sql.add("     ON  dtl.KAI_CODE = acr.KAI_CODE");
			sql.add("     AND dtl.ORDER_NO = acr.ORDER_NO");
			sql.add("     AND dtl.SEQ_NO   = acr.SEQ_NO");
			sql.add("     AND acr.TGT_DATE = ? ", tgtDate);
			
			// The GL header is reached only through an accrual row, so SWK_UPD_KBN is NULL both
			// when no accrual exists and when its slip number has no GL header.
			sql.add("     LEFT OUTER JOIN GL_SWK_HDR gl");
			sql.add("     ON  acr.KAI_CODE = gl.KAI_CODE");
			sql.add("     AND acr.SLIP_NO  = gl.SWK_DEN_NO");
			
			sql.add("     LEFT OUTER JOIN CUR_MST cur");
			sql.add("     ON  hdr.KAI_CODE = cur.KAI_CODE");
			sql.add("     AND hdr.CUR_CODE = cur.CUR_CODE");
			
			sql.add(" WHERE dtl.KAI_CODE = ?", getCompanyCode());
			
			// ODまたはOM
			sql.add(" AND hdr.OD_KBN IN ('OD','OM' )");

			// A detail line qualifies only when its status is unset or '01'; all other statuses
			// are left out.
			sql.add(" AND (dtl.STATUS_KBN IS NULL OR dtl.STATUS_KBN = '01') ");

			// 見積計上日(Entity.SuppDate) <= 対象日
			sql.add(" AND dtl.SUPPLY_DATE <= ?", tgtDate);

			// 選択条件：計上済/未計上
			// 計上済
			if (condition.isCreated() && !condition.isNotCreated()) {
				// "Created only" means the linked GL slip is in ENTRY, DENY or FIELD_DENY state.
				sql.add(" AND gl.SWK_UPD_KBN IN ( ? ,", SlipState.ENTRY.value);
				sql.add("                         ? ,", SlipState.DENY.value);
				sql.add("                         ? )", SlipState.FIELD_DENY.value);
			}
			// 未計上
			else if (!condition.isCreated() && condition.isNotCreated()) {
				// "Not created only" means there is no GL slip at all.
				sql.add(" AND gl.SWK_UPD_KBN IS NULL ");
			} else {
				// Reached when both flags are set or both are clear, so created=false and
				// notCreated=false returns the same rows as both true: accrued and unaccrued
				// together.
				sql.add(" AND ( gl.SWK_UPD_KBN IN ( ? ,", SlipState.ENTRY.value);
				sql.add("                           ? ,", SlipState.DENY.value);
				sql.add("                           ? )", SlipState.FIELD_DENY.value);
				sql.add(" OR gl.SWK_UPD_KBN IS NULL ) ");
			}

			// 選択条件：船
			if (!Util.isNullOrEmpty(condition.getVesselCode())) {
				sql.add(" AND hdr.VESSEL_CODE = ?", condition.getVesselCode());
			}

			// 選択条件：仕入先
			if (!Util.isNullOrEmpty(condition.getSupplierCode())) {
				sql.add(" AND hdr.SIHA_CODE = ?", condition.getSupplierCode());
			}

			// The sort keeps lines of the same vessel, supplier and order together, in sequence
			// order.
			sql.add(" ORDER BY hdr.VESSEL_CODE,hdr.SIHA_CODE,hdr.ORDER_NO,hdr.REFNO,dtl.SEQ_NO");

			// Statement
			Statement statement = DBUtil.getStatement(conn);

			// ResultSet
			ResultSet rs = DBUtil.select(statement, sql);

			// mapping
			list = mapping_search(rs, condition);

			// On success the result set and statement are closed here, while the connection is
			// closed in finally on every path.
			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			// Any failure, including SQL errors from building or running the query, reaches
			// callers as a TException.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return list;
	}

	/**
	 * @param rs
	 * @param condition
	 * @return List<SC_ACCRUAL_OD>
	 * @throws TException
	 */
	protected List<SC_ACCRUAL_OD> mapping_search(ResultSet rs, AccrualOdCondition condition) throws TException {

		List<SC_ACCRUAL_OD> list = new ArrayList<SC_ACCRUAL_OD>();

		SC_ACCRUAL_OD dtl = null;

		try {
			while (rs.next()) {
				dtl = new SC_ACCRUAL_OD();

				// The target date comes from the condition as a Date, not from the selected
				// TGT_DATE string column.
				dtl.setTgtDate(condition.getTargetYM());
				dtl.setVslCode(rs.getString("VESSEL_CODE"));
				dtl.setVslName(rs.getString("VESSEL_NAME"));
				dtl.setSupCode(rs.getString("SIHA_CODE"));
				dtl.setSupName(rs.getString("TRI_NAME"));
				dtl.setOdrNo(rs.getString("ORDER_NO"));
				dtl.setRefNo(rs.getString("REFNO"));
				dtl.setDepCode(rs.getString("DEP_CODE"));
				dtl.setSeq(rs.getString("SEQ_NO"));
				dtl.setGrpCode(rs.getString("SC_ITEM_GRP_CODE"));
				dtl.setGrpName(rs.getString("COST_ITEM_GRP_NAME"));
				dtl.setItmCode(rs.getString("SC_ITEM_CODE"));
				dtl.setItmName(rs.getString("SHIP_COST_ITEM_NAME"));
				dtl.setKmkCode(rs.getString("KMK_CODE"));
				dtl.setHkmCode(rs.getString("HKM_CODE"));
				dtl.setUkmCode(rs.getString("UKM_CODE"));
				dtl.setSupDate(rs.getDate("SUPPLY_DATE"));
				dtl.setCur(rs.getString("CUR_CODE"));
				// A NULL DEC_KETA (currency not found in CUR_MST) reads as 0 through
				// ResultSet.getInt.
				dtl.setDecKeta(rs.getInt("DEC_KETA"));
				dtl.setAcrAmt(DecimalUtil.avoidNull(rs.getBigDecimal("EST_AMOUNT")));

				// 既に計上済の場合の伝票番号
				dtl.setSlpNo(rs.getString("ACR_DEN_NO"));
				dtl.setSlpNoR(rs.getString("ACR_DEN_NO_R"));

				list.add(dtl);
			}

			return list;

		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * 伝票を新規作成
	 * 
	 * @param acrList
	 * @return Slip
	 * @throws TException
	 */
	@Override
	public Slip createSlips(List<SC_ACCRUAL_OD> acrList) throws TException {

		// The slip is returned without being saved; the caller persists it.
		Slip slip = new Slip();

		// Only the first row supplies the date, slip type and description, so acrList must be
		// non-empty, and all rows are expected to share those values.
		SWK_HDR apHdr = createHdr(acrList.get(0));

		if (apHdr != null) {
			slip.setHeader(apHdr);
		}

		List<SWK_DTL> slipDtl = new ArrayList<SWK_DTL>();

		slipDtl = createSwkDtl(acrList);

		if (slipDtl != null) {
			slip.setDetails(slipDtl);
		}

		return slip;
	}

	/**
	 * 仕訳ヘッダ作成
	 * 
	 * @param acr
	 * @return SWK_HDR
	 */
	protected SWK_HDR createHdr(SC_ACCRUAL_OD acr) {
		SWK_HDR header = new SWK_HDR();
		// The slip date is the accrual target date, not the supply date of any line.
		Date glDate = acr.getTgtDate();

		header.setKAI_CODE(getCompanyCode()); // 会社コード
		header.setSWK_DEN_DATE(glDate); // 伝票日付
		header.setSlipType(acr.getSlipTypeN()); // 伝票区分
		header.setSWK_TEK_CODE(acr.getDescCode()); // 摘要コード
		header.setSWK_TEK(acr.getDescName()); // 摘要
		// New slips start in ENTRY state, one of the states the search treats as already accrued.
		header.setSWK_UPD_KBN(SlipState.ENTRY.value); // 更新区分
		header.setSWK_SHR_KBN(0);
		header.setSWK_KSN_KBN(0); // 決算区分
		header.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode()); // 申請者
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode()); // 申請部門
		header.setSWK_IRAI_DATE(getNow()); // 申請日付
		header.setSWK_SYS_KBN(acr.getSlipTypeN().getSystemDiv()); // システム区分
		header.setPRG_ID(getProgramCode()); // プログラムＩＤ
		header.setUSR_ID(getUserCode()); // ユーザＩＤ
		header.setINP_DATE(getNow()); // 登録日付
		header.setUPD_DATE(null); // 変更日
		header.setSWK_INP_DATE(getNow()); // 処理日付
		header.setSWK_TUKE_KBN(0); // 付箋区分
		header.setSWK_UPD_CNT(0); // 変更回数

		// 基軸通貨の移し替え
		header.setKEY_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
		header.setSWK_DEN_SYU_NAME_K(acr.getSlipTypeN().getNamek());

		return header;
	}

	/**
	 * 仕訳計上
	 * 
	 * @param acrList
	 * @return List<SWK_DTL>
	 * @throws TException
	 */
	protected List<SWK_DTL> createSwkDtl(List<SC_ACCRUAL_OD> acrList) throws TException {

		// Every line, debit and credit, is dated with the first row's target date, and rates are
		// looked up for that date.
		Date glDate = acrList.get(0).getTgtDate();

		List<SWK_DTL> swk_dtl = new ArrayList<SWK_DTL>();
		int dc = 0;
		// Line numbers run from 1 in list order for the debit lines, then continue through the
		// credit lines.
		int seq = 1;
		SWK_DTL dtl = null;
		SWK_DTL headerDtl = null;

		// 基軸通貨ベースと外貨ベースの分けて、それぞれ計上する
		BigDecimal swk_ikin_JPY = BigDecimal.ZERO;
		BigDecimal swk_kin_JPY = BigDecimal.ZERO;
		String cur_JPY = null;

		// Foreign rows are totalled per currency: foreign amount, key amount and rate.
		Map<String, BigDecimal[]> foreignSums = new LinkedHashMap<String, BigDecimal[]>();

		BigDecimal exRate = BigDecimal.ZERO;

		// The first row's description is used as the line description on every line.
		String desc = acrList.get(0).getDescName();

		// 共通コントロール取得
		SCControl scCtrl = getScControl(getCompanyCode());

		// 見積の勘定科目取得
		String[] estKMK = BizUtil.getAutoSwkItem(getCompanyCode(), EST_SHIP);

		SWK_KMK_MST estMST = new SWK_KMK_MST();

		estMST.setKMK_CODE(estKMK[0]);
		estMST.setHKM_CODE(estKMK[1]);
		estMST.setUKM_CODE(estKMK[2]);
		estMST.setDEP_CODE(estKMK[3]);

		for (SC_ACCRUAL_OD acr : acrList) {
			dtl = new SWK_DTL();

			dtl.setSWK_KMK_CODE(acr.getKmkCode());
			dtl.setSWK_HKM_CODE(acr.getHkmCode());
			dtl.setSWK_UKM_CODE(acr.getUkmCode());
			dtl.setSWK_K_KAI_CODE(getCompanyCode());

			// 勘定科目情報
			Item detailItem = getItem(dtl.getSWK_K_KAI_CODE(), dtl.getSWK_KMK_CODE(), dtl.getSWK_HKM_CODE(), dtl
				.getSWK_UKM_CODE());

			dtl.setSWK_DEN_DATE(glDate);

			// Every source row becomes a debit line; the balancing entries are the credit lines
			// added after the loop.
			dtl.setSWK_DC_KBN(Dc.DEBIT.value);

			// レートを取得
			String cur = acr.getCur();

			// A row in the key currency uses rate 1; any other currency uses the settlement rate
			// for glDate. Since the date is fixed, rows of the same currency get the same rate.
			if (!cur.equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {

				RateManager rateManager = (RateManager) getComponent(RateManager.class);
				exRate = rateManager.getSettlementRate(cur, glDate);

			} else {
				exRate = BigDecimal.ONE;
			}

			// 明細の入金額　＝　明細金額
			dtl.setSWK_IN_KIN(acr.getAcrAmt());

			// 明細金額　＝　入金額＊レート
			dtl.setSWK_KIN(calculateKeyAmount(getCompany(), acr.getAcrAmt(), exRate));

			// 基軸通貨ベース
			if (BizUtil.getBaseCurrency(getCompanyCode()).equals(cur)) {
				swk_ikin_JPY = swk_ikin_JPY.add(acr.getAcrAmt());

				swk_kin_JPY = swk_kin_JPY.add(calculateKeyAmount(getCompany(), acr.getAcrAmt(), exRate));

				cur_JPY = cur;

			} else {
				// Each foreign currency gets its own credit line with that currency's rate.
				BigDecimal[] sums = foreignSums.get(cur);
				if (sums == null) {
					// Slots are [foreign amount, key amount, rate]. The rate is taken from the
					// first row of that currency.
					sums = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, exRate };
					foreignSums.put(cur, sums);
				}
				sums[0] = sums[0].add(acr.getAcrAmt());

				sums[1] = sums[1].add(calculateKeyAmount(getCompany(), acr.getAcrAmt(), exRate));
			}

			// The department may still be replaced by the vessel code in setVesselToSlip.
			dtl.setSWK_DEP_CODE(acr.getDepCode());
			dtl.setSWK_AUTO_KBN(0);
			dtl.setSWK_KESI_KBN(0); // 相殺区分
			dtl.setSWK_TUKE_KBN(0); // 付箋区分
			dtl.setSWK_CUR_CODE(cur);
			dtl.setSWK_CUR_RATE(exRate);
			dtl.setHAS_DATE(glDate);

			// 相手先
			if (detailItem.isUseCustomer()) {
				dtl.setSWK_TRI_CODE(acr.getSupCode());
			}

			// 船
			// 共通コントロール && 勘定科目マスタ
			dtl = setVesselToSlip(dtl, acr.getVslCode(), detailItem, scCtrl);

			dtl.setSWK_GYO_TEK(desc); // 行摘要
			// 行番号
			dtl.setSWK_GYO_NO(seq++);

			// Accrual lines carry no tax amounts; only a tax code is set, and only when the
			// account uses purchase taxation.
			dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO); // 税入金額
			dtl.setSWK_ZEI_KIN(BigDecimal.ZERO); // 税金額
			dtl.setSWK_ZEI_RATE(BigDecimal.ZERO); // 税率
			dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value); // 税区分

			// 税コード
			if (detailItem.isUsePurchaseTaxation()) {
				dtl.setSWK_ZEI_CODE(scCtrl.getTaxCode());
			}

			swk_dtl.add(dtl);
		}

		// 調整行の作成（基軸通貨）
		if (!DecimalUtil.isNullOrZero(swk_kin_JPY)) {

			// 見積の科目を指定
			headerDtl = new SWK_DTL();

			dc = Dc.CREDIT.value;

			headerDtl.setSWK_KMK_CODE(estMST.getKMK_CODE());
			headerDtl.setSWK_HKM_CODE(estMST.getHKM_CODE());
			headerDtl.setSWK_UKM_CODE(estMST.getUKM_CODE());
			headerDtl.setSWK_K_KAI_CODE(getCompanyCode());

			// 勘定科目情報
			Item headrItem = getItem(headerDtl.getSWK_K_KAI_CODE(), headerDtl.getSWK_KMK_CODE(), headerDtl
				.getSWK_HKM_CODE(), headerDtl.getSWK_UKM_CODE());

			headerDtl.setSWK_DEN_DATE(glDate);

			// 明細の入金額　＝　明細金額
			headerDtl.setSWK_IN_KIN(swk_ikin_JPY);

			// This equals the sum of the key amounts of the base-currency debit lines, so that
			// part of the slip balances line for line.
			headerDtl.setSWK_KIN(swk_kin_JPY);

			headerDtl.setSWK_DC_KBN(dc);

			// The credit line's department comes from the auto-journal setting, not from any
			// source row.
			headerDtl.setSWK_DEP_CODE(estMST.getDEP_CODE());
			headerDtl.setSWK_KESI_KBN(0);
			headerDtl.setSWK_GYO_TEK(desc); // 行摘要

			headerDtl.setSWK_CUR_CODE(cur_JPY);
			headerDtl.setSWK_CUR_RATE(BigDecimal.ONE);
			headerDtl.setHAS_DATE(glDate);
			headerDtl.setSWK_TUKE_KBN(0);

			headerDtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value); // 税区分
			headerDtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO); // 税入金額
			headerDtl.setSWK_ZEI_KIN(BigDecimal.ZERO); // 税金額
			headerDtl.setSWK_ZEI_RATE(BigDecimal.ZERO); // 税率
			// 税コード
			if (headrItem.isUsePurchaseTaxation()) {
				headerDtl.setSWK_ZEI_CODE(scCtrl.getTaxCode());
			}
			headerDtl.setSWK_AUTO_KBN(0);
			// 行番号
			headerDtl.setSWK_GYO_NO(seq++);

			swk_dtl.add(headerDtl);
		}

		// 調整行の作成（外貨基準）
		for (Map.Entry<String, BigDecimal[]> foreign : foreignSums.entrySet()) {
			String cur_USD = foreign.getKey();
			BigDecimal swk_ikin_USD = foreign.getValue()[0];
			BigDecimal swk_kin_USD = foreign.getValue()[1];
			BigDecimal exRateUSD = foreign.getValue()[2];

			// A currency whose key total is zero, such as one whose settlement rate is zero, gets
			// no credit line.
			if (!DecimalUtil.isNullOrZero(swk_kin_USD)) {

				// 見積の科目を指定
				headerDtl = new SWK_DTL();

				dc = Dc.CREDIT.value;

				headerDtl.setSWK_KMK_CODE(estMST.getKMK_CODE());
				headerDtl.setSWK_HKM_CODE(estMST.getHKM_CODE());
				headerDtl.setSWK_UKM_CODE(estMST.getUKM_CODE());
				headerDtl.setSWK_K_KAI_CODE(getCompanyCode());

				// 勘定科目情報
				Item headrItem = getItem(headerDtl.getSWK_K_KAI_CODE(), headerDtl.getSWK_KMK_CODE(), headerDtl
					.getSWK_HKM_CODE(), headerDtl.getSWK_UKM_CODE());

				headerDtl.setSWK_DEN_DATE(glDate);

				// 明細の入金額　＝　明細金額
				headerDtl.setSWK_IN_KIN(swk_ikin_USD);

				// The credit key amount is the sum of the per-row rounded key amounts, matching
				// those debit lines exactly rather than recomputing from the foreign total.
				headerDtl.setSWK_KIN(swk_kin_USD);

				headerDtl.setSWK_DC_KBN(dc);

				headerDtl.setSWK_DEP_CODE(estMST.getDEP_CODE());
				headerDtl.setSWK_KESI_KBN(0);
				headerDtl.setSWK_TUKE_KBN(0);
				headerDtl.setSWK_AUTO_KBN(0);

				headerDtl.setSWK_GYO_TEK(desc); // 行摘要
				headerDtl.setSWK_CUR_CODE(cur_USD);
				// All rows of this currency share the settlement rate of the target date.
				headerDtl.setSWK_CUR_RATE(exRateUSD);
				headerDtl.setHAS_DATE(glDate);

				headerDtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value); // 税区分
				headerDtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO); // 税入金額
				headerDtl.setSWK_ZEI_KIN(BigDecimal.ZERO); // 税金額
				headerDtl.setSWK_ZEI_RATE(BigDecimal.ZERO); // 税率
				// 税コード
				if (headrItem.isUsePurchaseTaxation()) {
					headerDtl.setSWK_ZEI_CODE(scCtrl.getTaxCode());
				}
				// 行番号
				headerDtl.setSWK_GYO_NO(seq++);

				swk_dtl.add(headerDtl);
			}
		}

		return swk_dtl;
	}

	/**
	 * 基軸の金額算出
	 * 
	 * @param cmp
	 * @param amount
	 * @param rate
	 * @return 基軸の金額
	 */
	protected BigDecimal calculateKeyAmount(Company cmp, BigDecimal amount, BigDecimal rate) {

		// Returns 0 for a null or zero amount or rate without calling the calculator.
		if (DecimalUtil.isNullOrZero(amount) || DecimalUtil.isNullOrZero(rate)) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setAccountConfig(cmp.getAccountConfig());
		// The currency set here is the key currency, the one the result is expressed in.
		param.setCurrency(cmp.getAccountConfig().getKeyCurrency());
		param.setRate(rate);
		param.setForeignAmount(amount);

		// A new calculator is fetched on every call, replacing the field's value.
		calculator = TCalculatorFactory.getCalculator();
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 計上情報を追加する
	 * 
	 * @param acr
	 * @throws TException
	 */
	@Override
	public void entry(SC_ACCRUAL_OD acr) throws TException {

		// Connection
		Connection conn = DBUtil.getConnection();

		// SQL作成クラス
		SQLCreator sql = null;
		// The rate is worked out the same way as in createSwkDtl: 1 for the key currency,
		// otherwise the settlement rate for the target date. This makes the stored CUR_RATE match
		// the slip line's rate.
		String cur = acr.getCur();
		Date glDate = acr.getTgtDate();

		BigDecimal exRate = BigDecimal.ONE;

		try {
			if (!cur.equals(getCompany().getAccountConfig().getKeyCurrency().getCode())) {

				RateManager rateManager = (RateManager) getComponent(RateManager.class);
				exRate = rateManager.getSettlementRate(cur, glDate);

			}

			sql = new SQLCreator();
			sql.add("INSERT INTO SC_ACCRUAL_OD (");
			sql.add("\tKAI_CODE,");
			sql.add("\tORDER_NO,");
			sql.add("\tSEQ_NO,");
			sql.add("\tTGT_DATE,");
			sql.add("\tSUP_CODE,");
			sql.add("\tVSL_CODE,");
			sql.add("\tSC_ITEM_GRP_CODE,");
			sql.add("\tSC_ITEM_CODE,");
			sql.add("\tSUPPLY_DATE,");
			sql.add("\tACR_AMT,");
			sql.add("\tCUR_CODE,");
			sql.add("\tCUR_RATE,");
			sql.add("\tSLIP_NO,");
			sql.add("\tSLIP_NO_R,");
			sql.add("\tINP_DATE,");
			sql.add("\tPRG_ID,");
			sql.add("\tUSR_ID");
			sql.add(") VALUES (");
			sql.add("?", getCompanyCode());
			sql.add(",?", acr.getOdrNo());
			sql.add(",?", acr.getSeq());
			sql.add(",?", glDate);
			sql.add(",?", acr.getSupCode());
			sql.add(",?", acr.getVslCode());
			sql.add(",?", acr.getGrpCode());
			sql.add(",?", acr.getItmCode());
			sql.add(",?", acr.getSupDate());
			sql.add(",?", acr.getAcrAmt());
			sql.add(",?", cur);
			sql.add(",?", exRate);
			// The slip numbers must already be on acr. They are what ties this accrual row to its
			// GL slip for the search and for delete.
			sql.add(",?", acr.getSlpNo());
			sql.add(",?", acr.getSlpNoR());
			// INP_DATE is bound with time of day through addYMDHMS, unlike the date-only fields
			// above.
			sql.addYMDHMS(",?", getNow()); // INP_DATE
			sql.add(",?", getProgramCode());
			sql.add(",?", getUserCode());
			sql.add(")");

			// データ追加
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 計上情報を取消す
	 * 
	 * @param acr
	 * @throws TException
	 */
	@Override
	public void delete(SC_ACCRUAL_OD acr) throws TException {

		// Connection
		Connection conn = DBUtil.getConnection();

		// SQL作成クラス
		SQLCreator sql = null;

		try {
			sql = new SQLCreator();
			// Deletes by slip number rather than by order and sequence, so every accrual row of
			// the company booked on that slip is removed in one statement.
			sql.add(" DELETE FROM SC_ACCRUAL_OD");
			sql.add(" WHERE KAI_CODE = ?", getCompanyCode());
			sql.add(" AND   SLIP_NO  = ?", acr.getSlpNo());

			// データ削除
			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 共通コントロールを取得する
	 * 
	 * @param companyCode
	 * @return SCControl
	 * @throws TException
	 */
	protected SCControl getScControl(String companyCode) throws TException {

		// The common control holds the vessel settings and tax code used when building lines.
		SCControlManager manager = (SCControlManager) getComponent(SCControlManager.class);

		return manager.get(companyCode);
	}

	/**
	 * 勘定科目コードから勘定科目情報を取得
	 * 
	 * @param companyCode
	 * @param kmkCode
	 * @param hkmCode
	 * @param ukmCode
	 * @return Item
	 * @throws TException
	 */
	protected Item getItem(String companyCode, String kmkCode, String hkmCode, String ukmCode) throws TException {

		Item item = null;

		// Returns null when the company or account code is empty or the account is not found.
		// Otherwise it returns the item's preferred item.
		if (!Util.isNullOrEmpty(companyCode) && !Util.isNullOrEmpty(kmkCode)) {

			ItemManager manager = (ItemManager) getComponent(ItemManager.class);
			item = manager.getItem(companyCode, kmkCode, hkmCode, ukmCode);

			if (item == null) {
				return null;
			}

			return item.getPreferedItem();
		}

		return null;
	}

	/**
	 * 船をセットする。
	 * 
	 * @param dtl
	 * @param vslCode
	 * @param item 科目情報
	 * @param ctrl 共通コントロールマスタ
	 * @return 指定された SWK_DTLに船の値をセットする
	 */
	protected SWK_DTL setVesselToSlip(SWK_DTL dtl, String vslCode, Item item, SCControl ctrl) {

		// 共通コントロール＆勘定科目マスタの設定により船をセットする
		if (ctrl.isVesselDepartment()) {
			// With vessel-department set, the vessel code overwrites the department no matter what
			// the account allows.
			dtl.setSWK_DEP_CODE(vslCode);
		}

		// A management code slot receives the vessel code only when the control enables that slot
		// and the account uses it. Each of slots 1 to 6 is checked separately.
		if (ctrl.isVesselManagement1() && item.isUseManagement1()) {
			dtl.setSWK_KNR_CODE_1(vslCode);
		}

		if (ctrl.isVesselManagement2() && item.isUseManagement2()) {
			dtl.setSWK_KNR_CODE_2(vslCode);
		}

		if (ctrl.isVesselManagement3() && item.isUseManagement3()) {
			dtl.setSWK_KNR_CODE_3(vslCode);
		}

		if (ctrl.isVesselManagement4() && item.isUseManagement4()) {
			dtl.setSWK_KNR_CODE_4(vslCode);
		}

		if (ctrl.isVesselManagement5() && item.isUseManagement5()) {
			dtl.setSWK_KNR_CODE_5(vslCode);
		}

		if (ctrl.isVesselManagement6() && item.isUseManagement6()) {
			dtl.setSWK_KNR_CODE_6(vslCode);
		}

		// The same instance passed in is returned, changed in place.
		return dtl;
	}
}
