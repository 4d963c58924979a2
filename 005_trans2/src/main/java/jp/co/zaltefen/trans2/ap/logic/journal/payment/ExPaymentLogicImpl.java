/*
 * Turns accepted foreign-currency payables into general-ledger payment slips and manages the
 * acceptance that feeds them. makeSlip locks, loads payment rows through getPaymentUnit, fills in
 * rates and exchange differences, groups rows by payment slip number, and builds one slip per
 * group with detail lines, optional exchange gain or loss lines and links to payable balances. It
 * then marks balances that net to zero as offset and releases the lock. getPaymentUnit must run
 * before makeSlip reads curdao, and baseCur and cmpMst must be set before getAdjustData reads
 * them. curMap and rateMap cache lookups for the life of the instance. doAcceptance and
 * unlockAcceptance create and undo an acceptance, and the report methods pass parameter maps to
 * other logic components.
 */
package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_ZAN;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans2.ap.dao.AP_ADJ_DATDao;
import jp.co.zaltefen.trans2.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans2.ap.dao.AP_DEN_DATDao;
import jp.co.zaltefen.trans2.ap.dao.AP_HFR_DATDao;
import jp.co.zaltefen.trans2.ap.dao.AP_HMS_DATDao;
import jp.co.zaltefen.trans2.ap.dao.AP_HSH_DATDao;
import jp.co.zaltefen.trans2.ap.dao.AP_HSK_DATDao;
import jp.co.zaltefen.trans2.ap.dao.AP_HTG_DATDao;
import jp.co.zaltefen.trans2.ap.dao.AP_ZANSearchDao;
import jp.co.zaltefen.trans2.ap.dao.AcceptDataDao;
import jp.co.zaltefen.trans2.ap.dao.ExPaymentListDao;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.ap.entity.AP_DEN_DAT;
import jp.co.zaltefen.trans2.ap.entity.AbroadRemittanceRequest;
import jp.co.zaltefen.trans2.ap.entity.AcceptData;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.ap.entity.ExPaymentList;
import jp.co.zaltefen.trans2.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;
import jp.co.zaltefen.trans2.ap.entity.PaymentDetailSheet;
import jp.co.zaltefen.trans2.ap.logic.payment.ExternalAcceptClosePayment;
import jp.co.zaltefen.trans2.ap.logic.report.data.PKG_AP0140;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceRequestLogic;
import jp.co.zaltefen.trans2.ap.model.payment.ExternalPaymentBankTransferRequestLogic;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailSheetLogic;
import jp.co.zaltefen.trans2.ap.report.PaymentSlipListLayout;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListDao;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外貨振込仕訳作成
 */
public class ExPaymentLogicImpl extends PaymentLogicImpl implements ExPaymentLogic {

	/** 振込出力指示区分 社外用データリスト DAO */
	protected ExPaymentListDao exPaymentListDao;

	/** 通貨MAP */
	protected Map<String, CUR_MST> curMap = new HashMap<String, CUR_MST>();

	/** レートMAP */
	protected Map<String, BigDecimal> rateMap = new HashMap<String, BigDecimal>();

	/** 通貨DAO */
	protected CUR_MSTDao curdao;

	/** 受付データDAO */
	protected AcceptDataDao acceptDataDao;

	/** 基軸通貨情報 */
	protected CUR_MST baseCur;

	/** 会社マスタ */
	protected CMP_MST cmpMst;

	/** 為替差益 */
	protected static final int EX_GAIN = 5;

	/** 為替差損 */
	protected static final int EX_LOSS = 4;

	/** プログラムコード */
	protected static String strPrgAp0131 = "AP0131";

	/** 処理種別：相殺 */
	protected static String OFFSET = "Offset";

	/**
	 * @param acceptDataDao
	 */
	public void setAcceptDataDao(AcceptDataDao acceptDataDao) {
		// Injected DAO; in this class only getAcceptData reads it.
		this.acceptDataDao = acceptDataDao;

	}

	/**
	 * コンストラクタ
	 */
	public ExPaymentLogicImpl(AP_CTLDao aP_CTLDao) {
		// Hands the control-table DAO to the parent class; unlockAcceptance later reads aP_CTLDao
		// to find the acceptance's control rows.
		super(aP_CTLDao);
	}

	/**
	 * Wraps each foreign payment row in an ExPaymentUnit. For the payment method codes 12, 13, 18
	 * and 19 it also checks the adjustment data and attaches the currency the unit will be
	 * converted with. It assigns curdao as a side effect, and makeSlip relies on that when it
	 * later resolves the base currency.
	 */
	@Override
	public List<ExPaymentUnit> getPaymentUnit(PaymentParam param) throws TException {

		List<ExPaymentUnit> paymentUnitList = new ArrayList<ExPaymentUnit>();

		// The currency DAO is looked up from the container here instead of being injected, so
		// curdao stays null until this method has run once.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		this.curdao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);

		// 外貨支払伝票データを取得する
		List<ExPaymentList> exPaySlipDataList = exPaymentListDao.getExPaySlipData(param);
		// No rows means no rate or currency lookups are made, and makeSlip treats the empty result
		// as "nothing to journalize".
		if (exPaySlipDataList.isEmpty()) {
			return paymentUnitList;
		}

		ExPaymentUnit unit;

		// Units keep the DAO's row order, which matters because getSlipUnit groups only
		// consecutive rows with the same payment slip number.
		for (ExPaymentList list : exPaySlipDataList) {

			unit = createExPaymentUnitEntity();

			unit.setUnitData(list);

			paymentUnitList.add(unit);
		}

		for (ExPaymentUnit epUnit : paymentUnitList) {

			// 支払方法判定
			String nai_kbn = Util.avoidNull(epUnit.getHohData().getHOH_NAI_CODE());

			// Only these payment method codes get adjustment handling; a null code becomes an
			// empty string through avoidNull, so the unit is skipped rather than failing.
			if (nai_kbn.equals("12") || nai_kbn.equals("13") || nai_kbn.equals("18") || nai_kbn.equals("19")) {

				// 伝票通貨と預金口座通貨が異なる場合は調整データが必須
				if (!epUnit.getSlipData().getDEN_CUR_CODE().equals(epUnit.getCbkData().getCUR_CODE())) {
					if (epUnit.getAdjustData().getADJ_SIHA_DEN_NO() == null) {
						throw new TException("I00118");
					}
				}

				// The conversion currency comes from the bank account when no exchange difference
				// is stored yet, and from the adjustment's actual currency otherwise.
				CUR_MST curMst;

				// 為替差額が無い場合はレートを取得する
				if (DecimalUtil.isNullOrZero(epUnit.getAdjustData().getADJ_EXC_KIN())) {

					// With no stored difference, the actual rate is the bank account currency's
					// rate on the slip date; getAdjustData later uses this rate to compute the
					// difference.
					BigDecimal rate = getRate(epUnit);
					epUnit.getAdjustData().setADJ_ACT_RATE(rate);

					curMst = getCurMst(epUnit.getCbkData().getKAI_CODE(), epUnit.getCbkData().getCUR_CODE(), curdao);

				} else {

					curMst = getCurMst(epUnit.getAdjustData().getKAI_CODE(), epUnit.getAdjustData()
						.getADJ_ACT_CUR_CODE(), curdao);
				}

				// Read back by getAdjustData as the source currency for
				// BizUtil.convertToBaseCurrency.
				epUnit.setAdjustCur(curMst);
			}

		}

		return paymentUnitList;
	}

	/**
	 * 外貨用のPaymentUnitを生成して返す<br>
	 * 
	 * @return ExPaymentUnit
	 */
	protected ExPaymentUnit createExPaymentUnitEntity() {
		// Factory hook so a subclass can supply its own ExPaymentUnit subtype without changing
		// getPaymentUnit.
		return new ExPaymentUnit();
	}

	/**
	 * Returns the rate for the bank account currency on the slip date and caches it per company,
	 * currency and date. The cache key joins the company code, the currency code and
	 * DateUtil.toYMDString of the date with "<>". String.valueOf turns a null company code into
	 * the text "null" instead of failing.
	 */
	protected BigDecimal getRate(ExPaymentUnit unit) {

		String kaiCode = unit.getCbkData().getKAI_CODE();
		String curCode = unit.getCbkData().getCUR_CODE();
		Date baseDate = unit.getSlipData().getDEN_DEN_DATE();
		// レート情報取得
		StringBuilder key = new StringBuilder(String.valueOf(kaiCode));
		key.append("<>");
		key.append(curCode);
		key.append("<>");
		key.append(DateUtil.toYMDString(baseDate));
		// A cached entry is returned even when the stored rate is null, because the test uses
		// containsKey and not the value.
		if (rateMap.containsKey(key.toString())) {
			return rateMap.get(key.toString());
		}
		// Only the first unit with a given company, currency and date calls BizUtil; later units
		// with the same three values reuse the map entry.
		BigDecimal rate = BizUtil.getCurrencyRateDecimal(curCode, baseDate, kaiCode);
		rateMap.put(key.toString(), rate);
		return rate;
	}

	/**
	 * Caches currency masters keyed by currency code alone. The company code is used only for the
	 * first lookup of each currency in this instance, and a null result is cached as well.
	 */
	protected CUR_MST getCurMst(String kaisyaCode, String curCode, CUR_MSTDao curdao_) {

		if (curMap.containsKey(curCode)) {
			return curMap.get(curCode);
		}

		CUR_MST curMst = curdao_.getCUR_MST(kaisyaCode, curCode);

		curMap.put(curCode, curMst);

		return curMst;
	}

	/**
	 * @param exPaymentListDao
	 */
	public void setExPaymentListDao(ExPaymentListDao exPaymentListDao) {
		// Injected DAO that supplies the foreign payment rows read by getPaymentUnit.
		this.exPaymentListDao = exPaymentListDao;
	}

	/**
	 * Builds, enters and returns the GL slips for one acceptance, holding the exclusive lock while
	 * it works. The empty case still runs the offset update before unlocking. Every produced slip
	 * goes through LossOrProfit and ExPaymentSlipManager.entry before it is added to the result.
	 */
	@Override
	public List<Slip> makeSlip(PaymentParam param) throws TException {

		// Slip設定
		List<Slip> slipList = new ArrayList<Slip>();

		// 排他ロック
		lockHaita(param);

		// データ取得
		List<ExPaymentUnit> epUnitList;
		epUnitList = getPaymentUnit(param);// サービスにてデータを取得

		// Even with nothing to journalize, balances of this acceptance that sum to zero are marked
		// as offset before the lock is released.
		if (epUnitList.size() == 0) {
			updateOffsetAPZan(param);

			unlockHaita(param);
			return slipList;
		}

		// The first unit alone decides the slip type and data kind used for every slip built in
		// this call.
		ExPaymentUnit temp = epUnitList.get(0);

		// 為替差益勘定科目コード取得
		String[] exgcode = BizUtil.getAutoSwkItem(param.getKaiCode(), EX_GAIN);
		// getAutoSwkItem returns the account, sub-account, detail account and department codes in
		// positions 0 to 3, copied here for the exchange-gain lines.
		SWK_KMK_MST exgain = new SWK_KMK_MST();
		exgain.setKMK_CODE(exgcode[0]);
		exgain.setHKM_CODE(exgcode[1]);
		exgain.setUKM_CODE(exgcode[2]);
		exgain.setDEP_CODE(exgcode[3]);

		// 為替差損勘定科目コード取得
		String[] exlcode = BizUtil.getAutoSwkItem(param.getKaiCode(), EX_LOSS);
		// Same mapping for the exchange-loss lines, fetched with item number EX_LOSS instead of
		// EX_GAIN.
		SWK_KMK_MST exloss = new SWK_KMK_MST();
		exloss.setKMK_CODE(exlcode[0]);
		exloss.setHKM_CODE(exlcode[1]);
		exloss.setUKM_CODE(exlcode[2]);
		exloss.setDEP_CODE(exlcode[3]);

		// 区分に応じた伝票種別取得
		DEN_SYU_MSTDao denSyuDao = (DEN_SYU_MSTDao) this.getComponent(DEN_SYU_MSTDao.class);
		temp.getSlipData().getDEN_SIHA_KBN();
		// Payment kinds "00", "10" and "20" map to data kinds "25", "26" and "28", and the slip
		// type is looked up for that kind. Any other kind leaves both values as empty strings, and
		// those empty strings go into slip numbering and the header.
		String swk_den_res = "";
		String swk_data_res = "";
		if ("00".equals(temp.getSlipData().getDEN_SIHA_KBN())) {
			swk_den_res = denSyuDao.getDataKbnDenSyu(param.getKaiCode(), "AP", "25");
			swk_data_res = "25";
		} else if ("10".equals(temp.getSlipData().getDEN_SIHA_KBN())) {
			swk_den_res = denSyuDao.getDataKbnDenSyu(param.getKaiCode(), "AP", "26");
			swk_data_res = "26";
		} else if ("20".equals(temp.getSlipData().getDEN_SIHA_KBN())) {
			swk_den_res = denSyuDao.getDataKbnDenSyu(param.getKaiCode(), "AP", "28");
			swk_data_res = "28";
		}

		// 金額調整
		baseCur = getCurMst(param.getKaiCode(), param.getBaseCurCode(), curdao);
		CMP_MSTDao cmpDao = (CMP_MSTDao) this.getComponent(CMP_MSTDao.class);
		cmpMst = cmpDao.getCMP_MST_ByKaicode(param.getKaiCode());
		AP_ZANSearchDao apDao = (AP_ZANSearchDao) this.getComponent(AP_ZANSearchDao.class);
		// Fills actual rate, converted amount and exchange difference into the units that qualify;
		// the list is updated in place and returned.
		List<ExPaymentUnit> epUnitNewList = getAdjustData(epUnitList);

		// 伝票単位にまとめる
		List<ExPaySlipData> epUnitbList = getSlipUnit(epUnitNewList);

		// One ExPaySlipData group becomes one slip, so rows that share a payment slip number end
		// up as detail lines of the same GL slip.
		for (ExPaySlipData slipData : epUnitbList) {

			Slip slip = new Slip();
			// The header's journal fields are copied once, from the first row whose DEN_DC_KBN is
			// 1; rows before it only add details.
			boolean blnBeginFlg = true;

			// スリップヘッダ部
			slip.getHeader().setSWK_SYS_KBN("AP");

			// 1伝票単位のリスト
			List<ExPaymentUnit> unitList = slipData.getUnitList();
			// 生成用リストから1レコード取得
			ExPaymentUnit tempUnit = unitList.get(0);

			// 伝票番号取得
			String denno = BizUtil.getSlipNo(param.getKaiCode(),
				param.getUsrCode(),
				tempUnit.getSlipData().getDEN_DEP_CODE(),
				slip.getHeader().getSWK_SYS_KBN(),
				DateUtil.toYMDString(tempUnit.getSlipData().getDEN_DEN_DATE()),
				swk_den_res,
				1);

			// スリップキー部
			slip.getHeader().setKAI_CODE(param.getKaiCode());
			// The slip number is drawn from the first unit's department and date together with the
			// slip type chosen above.
			slip.getHeader().setSWK_DEN_NO(denno);
			slip.getHeader().setSWK_DEN_DATE(tempUnit.getSlipData().getDEN_DEN_DATE());
			slip.getHeader().setSWK_DEN_SYU(swk_den_res);
			slip.getHeader().setSWK_DATA_KBN(swk_data_res);

			// The initial update status follows the company settings: approve if approval is used,
			// otherwise field approval if that is used, otherwise entry.
			if (this.getCompany().getAccountConfig().isUseApprove()) {
				slip.getHeader().setSWK_UPD_KBN(SlipState.APPROVE.value);
			} else if (this.getCompany().getAccountConfig().isUseFieldApprove()) {
				slip.getHeader().setSWK_UPD_KBN(SlipState.FIELD_APPROVE.value);
			} else {
				slip.getHeader().setSWK_UPD_KBN(SlipState.ENTRY.value);
			}
			// The remaining header fields are reset to fixed defaults so nothing is carried over
			// from the unit data.
			slip.getHeader().setSWK_KSN_KBN(0);
			slip.getHeader().setSWK_SYO_EMP_CODE(null);
			slip.getHeader().setSWK_SYO_DATE(null);
			slip.getHeader().setSWK_IRAI_EMP_CODE(param.getEmpCode());
			slip.getHeader().setSWK_IRAI_DEP_CODE(param.getDeptCode());
			slip.getHeader().setSWK_IRAI_DATE(Util.getCurrentDate());
			slip.getHeader().setSWK_SHR_KBN(0);
			slip.getHeader().setINP_DATE(null);
			slip.getHeader().setSWK_TUKE_KBN(0);
			slip.getHeader().setSWK_TEK_CODE(null);
			slip.getHeader().setUPD_DATE(null);
			slip.getHeader().setSWK_UPD_CNT(0);

			// The header is posted to both account books, and each detail below also uses
			// AccountBook.BOTH with book number OWN.
			slip.getHeader().setSWK_ADJ_KBN(AccountBook.BOTH.value);
			// 基軸通貨
			slip.getHeader().setKEY_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
			// The key and functional currencies and their decimal places come from the company
			// configuration, not from baseCur.
			slip.getHeader().setKEY_CUR_DEC_KETA(getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint());
			slip.getHeader().setFUNC_CUR_CODE(getCompany().getAccountConfig().getFunctionalCurrency().getCode());
			slip.getHeader()
				.setFUNC_CUR_DEC_KETA(getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint());

			// Takes the last non-empty payee code in the group; for example, codes "A", "" and "B"
			// give "B". The header balance update and the balance matching for every row use this
			// value.
			String tritori_gsmcd = "";
			for (ExPaymentUnit unit : unitList) {
				AP_DEN_DAT data = unit.getSlipData();
				if (!Util.isNullOrEmpty(data.getDEN_SIHA_CODE())) {
					tritori_gsmcd = data.getDEN_SIHA_CODE();
				}
			}

			for (ExPaymentUnit epUnit : unitList) {

				AP_DEN_DAT data = epUnit.getSlipData();

				// The row's own rate wins; only a null DEN_CUR_RATE triggers a lookup by slip
				// currency, slip date and company.
				BigDecimal currate = BigDecimal.ONE;
				if (data.getDEN_CUR_RATE() == null) {
					currate = BizUtil.getCurrencyRateDecimal(data.getDEN_CUR_CODE(),
						data.getDEN_DEN_DATE(),
						data.getKAI_CODE());
				} else {
					currate = data.getDEN_CUR_RATE();
				}

				// 伝票ヘッダ部
				if (blnBeginFlg && data.getDEN_DC_KBN().intValue() == 1) {

					// Header values come from this row but can later be overwritten by the
					// adjusted amounts of any row that carries ADJ_ACT_IN_KIN.
					slip.getHeader().setSWK_CUR_CODE(data.getDEN_CUR_CODE());
					slip.getHeader().setSWK_SEI_NO(data.getDEN_UTK_NO());
					slip.getHeader().setSWK_KMK_CODE(data.getDEN_KMK_CODE());
					slip.getHeader().setSWK_HKM_CODE(data.getDEN_HKM_CODE());
					slip.getHeader().setSWK_UKM_CODE(data.getDEN_UKM_CODE());
					slip.getHeader().setSWK_DEP_CODE(data.getDEN_DEP_CODE());
					slip.getHeader().setSWK_TRI_CODE(data.getDEN_SIHA_CODE());
					slip.getHeader().setSWK_IN_KIN(data.getDEN_IN_KIN());
					slip.getHeader().setSWK_KIN(data.getDEN_KIN());
					slip.getHeader().setSWK_CUR_RATE(currate);
					slip.getHeader().setUPD_DATE(null);
					slip.getHeader().setSWK_UKE_DEP_CODE(data.getDEN_UKE_DEP_CODE());
					slip.getHeader().setSWK_TEK(data.getDEN_TEK());
					// Called once per slip, with the new slip number, the group's payee code and
					// this row's TJK code and currency, scoped to the acceptance number.
					apDao.updateExArZan(denno,
						param.getPrgCode(),
						param.getUsrCode(),
						param.getKaiCode(),
						tritori_gsmcd,
						data.getDEN_TJK_CODE(),
						data.getDEN_CUR_CODE(),
						param.getUkeNo());
					blnBeginFlg = false;

				}

				// 伝票明細部
				SWK_DTL dtl = slip.createDetail();

				// Each payment row becomes exactly one detail line whose accounts, amounts, tax
				// and currency start out as the row's values.
				dtl.setSWK_SEI_NO(null);
				dtl.setSWK_DC_KBN(data.getDEN_DC_KBN());
				dtl.setSWK_KMK_CODE(data.getDEN_KMK_CODE());
				dtl.setSWK_HKM_CODE(data.getDEN_HKM_CODE());
				dtl.setSWK_UKM_CODE(data.getDEN_UKM_CODE());
				dtl.setSWK_DEP_CODE(data.getDEN_DEP_CODE());
				// A null tax kind leaves whatever createDetail set by default instead of
				// overwriting it with null.
				if (data.getDEN_ZEI_KBN() != null) {
					dtl.setSWK_ZEI_KBN(data.getDEN_ZEI_KBN());
				}

				dtl.setSWK_KIN(data.getDEN_KIN());
				dtl.setSWK_ZEI_KIN(data.getDEN_ZEI_KIN());
				dtl.setSWK_ZEI_CODE(data.getDEN_ZEI_CODE());
				dtl.setSWK_ZEI_RATE(data.getDEN_ZEI_RATE());
				dtl.setSWK_GYO_TEK_CODE(null);
				dtl.setSWK_GYO_TEK(data.getDEN_TEK());
				dtl.setSWK_TRI_CODE(data.getDEN_SIHA_CODE());
				dtl.setSWK_EMP_CODE(null);
				dtl.setSWK_KNR_CODE_1(null);
				dtl.setSWK_KNR_CODE_2(null);
				dtl.setSWK_KNR_CODE_3(null);
				dtl.setSWK_KNR_CODE_4(null);
				dtl.setSWK_KNR_CODE_5(null);
				dtl.setSWK_KNR_CODE_6(null);
				dtl.setSWK_HM_1(null);
				dtl.setSWK_HM_2(null);
				dtl.setSWK_HM_3(null);
				dtl.setUPD_DATE(null);
				dtl.setSWK_AUTO_KBN(1);
				dtl.setSWK_K_KAI_CODE(data.getDEN_K_KAI_CODE());

				dtl.setSWK_CUR_CODE(data.getDEN_CUR_CODE());
				dtl.setSWK_CUR_RATE(currate);
				dtl.setSWK_IN_KIN(data.getDEN_IN_KIN());
				// A null tax amount becomes zero so the input tax amount is never null on the
				// detail.
				dtl.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(data.getDEN_ZEI_KIN()));
				dtl.setUPD_DATE(null);
				java.util.Date chksFinDate = null;
				// The settlement date falls back to the slip date when the row has none.
				if (data.getDEN_HAS_DATE() == null) {
					chksFinDate = data.getDEN_DEN_DATE();
				} else {
					chksFinDate = data.getDEN_HAS_DATE();
				}
				dtl.setHAS_DATE(chksFinDate);
				dtl.setAccountBook(AccountBook.BOTH);
				dtl.setSWK_BOOK_NO(AccountBook.OWN.value);
				dtl.setSWK_GYO_NO(data.getDEN_GYO_NO());

				// Rows converted by getAdjustData, or loaded with an actual input amount, are
				// re-stated in the bank account currency with no tax. The same values overwrite
				// the header, so when several rows qualify the last one processed wins.
				if (!DecimalUtil.isNullOrZero(epUnit.getAdjustData().getADJ_ACT_IN_KIN())) {
					// 外貨明細行
					dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
					dtl.setSWK_KIN(epUnit.getAdjustData().getADJ_ACT_KIN());// 本体基軸金額
					dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
					dtl.setSWK_ZEI_CODE(null);
					dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
					dtl.setSWK_CUR_CODE(epUnit.getCbkData().getCUR_CODE());
					dtl.setSWK_IN_KIN(epUnit.getAdjustData().getADJ_ACT_IN_KIN());
					dtl.setSWK_CUR_RATE(epUnit.getAdjustData().getADJ_ACT_RATE());
					// 本体その他金額は0円固定
					// 伝票ヘッダ部にも同じ情報を書き換え
					slip.getHeader().setSWK_IN_KIN(epUnit.getAdjustData().getADJ_ACT_IN_KIN());
					slip.getHeader().setSWK_KIN(epUnit.getAdjustData().getADJ_ACT_KIN());
					slip.getHeader().setSWK_CUR_RATE(epUnit.getAdjustData().getADJ_ACT_RATE());

				}

				// Balance linking tries an exact input-amount match first and otherwise falls back
				// to every candidate balance of the same payee, TJK code, currency and acceptance.
				// A detail with no candidate gets no link fields set.
				AP_ZAN zanData = getAP_ZAN(param, data, tritori_gsmcd);

				if (zanData != null) {// zanData特定できる場合

					// A matched detail is linked with kind 2 to the balance's slip and line
					// number.
					dtl.setSWK_APAR_KESI_KBN(2);
					dtl.setSWK_APAR_DEN_NO(zanData.getZAN_DEN_NO());
					dtl.setSWK_APAR_GYO_NO(zanData.getZAN_GYO_NO());

				} else {// zanData特定できない場合
					// AP_DEN_DAT data条件を押さえ、支払先でAP_ZANを取得
					List<AP_ZAN> zanDataList = getAP_ZANs(param, data, tritori_gsmcd);
					if (zanDataList == null || zanDataList.isEmpty()) {
						// 何もしない
					} else {
						// 金額不一致のため、取得した残高で消込情報を更新

						updateAPInfo(dtl, zanDataList);

						// Without an exact match, the matched GL rows are first pointed back at
						// this detail by updateAPInfo, and this detail is then linked to the first
						// candidate.
						dtl.setSWK_APAR_KESI_KBN(2);
						dtl.setSWK_APAR_DEN_NO(zanDataList.get(0).getZAN_DEN_NO());
						dtl.setSWK_APAR_GYO_NO(zanDataList.get(0).getZAN_GYO_NO());
					}
				}

				slip.addDetail(dtl);

				// 外貨為替差損益
				String paysyukbn = Util.avoidNull(epUnit.getHohData().getHOH_NAI_CODE());

				// Exchange lines are added only for the same payment method codes that received
				// adjustment handling, and only when a non-zero difference exists.
				if (paysyukbn.equals("12") || paysyukbn.equals("13") || paysyukbn.equals("18") || paysyukbn.equals("19")) {

					if (!DecimalUtil.isNullOrZero(epUnit.getAdjustData().getADJ_EXC_KIN())) {

						SWK_DTL exdtl = slip.createDetail();

						exdtl.setSWK_SEI_NO(null);
						exdtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
						// The line carries the absolute difference, and the sign picks the side.
						// For example, DEN_KIN 14,800 against a converted 15,000 gives -200, which
						// becomes a debit of 200 to the loss account. A result of +200 becomes a
						// credit of 200 to the gain account.
						exdtl.setSWK_KIN(epUnit.getAdjustData().getADJ_EXC_KIN().abs());// 本体基軸金額
						exdtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
						exdtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
						exdtl.setSWK_ZEI_CODE(null);
						exdtl.setSWK_GYO_TEK_CODE(null);
						exdtl.setSWK_GYO_TEK(data.getDEN_TEK());
						exdtl.setSWK_TRI_CODE(null);
						exdtl.setSWK_EMP_CODE(null);
						exdtl.setSWK_KNR_CODE_1(null);
						exdtl.setSWK_KNR_CODE_2(null);
						exdtl.setSWK_KNR_CODE_3(null);
						exdtl.setSWK_KNR_CODE_4(null);
						exdtl.setSWK_KNR_CODE_5(null);
						exdtl.setSWK_KNR_CODE_6(null);
						exdtl.setSWK_HM_1(null);
						exdtl.setSWK_HM_2(null);
						exdtl.setSWK_HM_3(null);
						exdtl.setUPD_DATE(null);
						exdtl.setSWK_K_KAI_CODE(data.getDEN_K_KAI_CODE());
						// Exchange lines are always in the base currency at rate 1, so the input
						// amount equals the key-currency amount.
						exdtl.setSWK_CUR_CODE(baseCur.getCUR_CODE());// 通貨コード:基軸通貨
						exdtl.setSWK_CUR_RATE(BigDecimal.ONE);
						exdtl.setSWK_IN_KIN(epUnit.getAdjustData().getADJ_EXC_KIN().abs());
						exdtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
						exdtl.setUPD_DATE(null);
						exdtl.setHAS_DATE(data.getDEN_DEN_DATE());
						exdtl.setAccountBook(AccountBook.BOTH);
						exdtl.setSWK_BOOK_NO(AccountBook.OWN.value);

						// A negative difference means the converted amount exceeded the original
						// key amount, so the loss account is debited.
						if (BigDecimal.ZERO.compareTo(epUnit.getAdjustData().getADJ_EXC_KIN()) > 0) {
							exdtl.setSWK_DC_KBN(Dc.DEBIT.value);
							exdtl.setSWK_KMK_CODE(exloss.getKMK_CODE());
							exdtl.setSWK_HKM_CODE(exloss.getHKM_CODE());
							exdtl.setSWK_UKM_CODE(exloss.getUKM_CODE());
							exdtl.setSWK_DEP_CODE(exloss.getDEP_CODE());
						} else {
							exdtl.setSWK_DC_KBN(Dc.CREDIT.value);
							exdtl.setSWK_KMK_CODE(exgain.getKMK_CODE());
							exdtl.setSWK_HKM_CODE(exgain.getHKM_CODE());
							exdtl.setSWK_UKM_CODE(exgain.getUKM_CODE());
							exdtl.setSWK_DEP_CODE(exgain.getDEP_CODE());
						}

						slip.addDetail(exdtl);

					}

				}
			}

			// Any detail still missing a recording company code or company object is assigned this
			// company, which covers the exchange lines built above as well.
			for (SWK_DTL dtl : slip.getDetails()) {
				if (Util.isNullOrEmpty(dtl.getSWK_K_KAI_CODE()) || dtl.getAppropriateCompany() == null) {

					dtl.setSWK_K_KAI_CODE(dtl.getKAI_CODE());
					dtl.setAppropriateCompany(getCompany());
				}
			}

			// 為替差損益の調整
			LossOrProfit lp = (LossOrProfit) this.getComponent(LossOrProfit.class);
			// The slip passes through LossOrProfit for the key currency after all details exist
			// and before it is entered.
			lp.addLossOrProfit(slip, CurrencyType.KEY);

			ExPaymentSlipManager pManager = (ExPaymentSlipManager) this.getComponent(ExPaymentSlipManager.class);
			// Entering the slip happens inside the loop, so slips built before a later failure
			// have already been passed to the manager.
			pManager.entry(slip);
			slipList.add(slip);

		}

		// Runs after all slips are entered, so balances linked during this call are already in
		// place when the zero-sum check reads AP_ZAN.
		updateOffsetAPZan(param);

		// 排他ロック解除
		unlockHaita(param);

		return slipList;
	}

	/**
	 * 支払対象データの相殺（回収）処理
	 * 
	 * @param param
	 * @throws TException
	 */
	protected void updateOffsetAPZan(PaymentParam param) throws TException {

		// Marks as offset every balance of this acceptance that has no payment slip number and
		// whose group sums to zero. A group is the rows with the same company, acceptance, payee
		// and three account codes. Matching rows get settlement kind 3, their payment date as the
		// actual date, and "Offset" as the payment slip number. For example, rows of +500 and -500
		// for one payee and account are both marked.
		SQLCreator sql = new SQLCreator();

		sql.add("");
		sql.add(" UPDATE AP_ZAN zan1 ");
		sql.add(" SET    ZAN_KESAI_KBN   = 3 ");
		sql.add("       ,ZAN_JSK_DATE    = ZAN_SIHA_DATE ");
		sql.add("       ,ZAN_SIHA_DEN_NO = ? ", OFFSET);
		sql.addYMDHMS(" ,UPD_DATE        = ? ", getNow());
		sql.add("       ,PRG_ID          = ? ", getProgramCode());
		sql.add("       ,USR_ID          = ? ", getUserCode());
		sql.add(" WHERE  KAI_CODE   = ? ", param.getKaiCode());
		sql.add(" AND    ZAN_UTK_NO = ? ", param.getUkeNo());
		// Rows that already carry a payment slip number are left untouched, which also keeps a
		// rerun from changing rows it marked before.
		sql.add(" AND    ZAN_SIHA_DEN_NO IS NULL ");
		sql.add(" AND    EXISTS (SELECT 1 ");
		sql.add("                FROM (SELECT KAI_CODE ");
		sql.add("                            ,ZAN_UTK_NO ");
		sql.add("                            ,ZAN_SIHA_CODE ");
		sql.add("                            ,ZAN_KMK_CODE ");
		sql.add("                            ,ZAN_HKM_CODE ");
		sql.add("                            ,ZAN_UKM_CODE ");
		sql.add("                            ,ZAN_KIN ");
		sql.add("                            ,ZAN_IN_SIHA_KIN ");
		sql.add("                      FROM AP_ZAN ");
		sql.add("                      WHERE KAI_CODE   = ? ", param.getKaiCode());
		sql.add("                        AND ZAN_UTK_NO = ? ", param.getUkeNo());
		sql.add("                     ) zan2 ");
		sql.add("                WHERE  zan2.KAI_CODE      = zan1.KAI_CODE ");
		sql.add("                  AND  zan2.ZAN_UTK_NO    = zan1.ZAN_UTK_NO ");
		sql.add("                  AND  zan2.ZAN_SIHA_CODE = zan1.ZAN_SIHA_CODE ");
		sql.add("                  AND  zan2.ZAN_KMK_CODE  = zan1.ZAN_KMK_CODE ");
		// NVL to '@' lets null sub-account codes match each other, since a plain equality would
		// never match two nulls.
		sql.add("                  AND  NVL(zan2.ZAN_HKM_CODE,'@') = NVL(zan1.ZAN_HKM_CODE,'@') ");
		sql.add("                  AND  NVL(zan2.ZAN_UKM_CODE,'@') = NVL(zan1.ZAN_UKM_CODE,'@') ");
		// With no GROUP BY, the HAVING clause aggregates the whole set of correlated rows for each
		// outer row, so the row qualifies only when both the key amount and the input payment
		// amount of its group total zero.
		sql.add("                  HAVING SUM(NVL(zan2.ZAN_KIN, 0)) = 0 ");
		sql.add("                  AND  SUM(NVL(zan2.ZAN_IN_SIHA_KIN, 0)) = 0 ");
		sql.add("               ) ");

		DBUtil.execute(sql);
	}

	/**
	 * Only units with the handled payment method codes, the same slip and bank currency, and a
	 * slip currency other than the base currency are adjusted. For those, the input amount is
	 * converted at the actual rate, and the exchange difference is stored as DEN_KIN minus the
	 * converted amount. For example, 100 at rate 150 gives about 15,000, and against a DEN_KIN of
	 * 14,800 that is a difference of -200. Other units keep the adjustment data they were loaded
	 * with.
	 */
	protected List<ExPaymentUnit> getAdjustData(List<ExPaymentUnit> unitList) throws TException {

		for (ExPaymentUnit epUnit : unitList) {
			String nai_kbn = Util.avoidNull(epUnit.getHohData().getHOH_NAI_CODE());
			if (!(nai_kbn.equals("12") || nai_kbn.equals("13") || nai_kbn.equals("18") || nai_kbn.equals("19"))) {
				continue;
			}

			if (!epUnit.getSlipData().getDEN_CUR_CODE().equals(epUnit.getCbkData().getCUR_CODE())) {
				continue;
			}
			if (!baseCur.getCUR_CODE().equals(epUnit.getSlipData().getDEN_CUR_CODE())) {
				BigDecimal rate = epUnit.getAdjustData().getADJ_ACT_RATE();// 実績レート
				BigDecimal inamt = epUnit.getSlipData().getDEN_IN_KIN();
				BigDecimal amount = BizUtil.convertToBaseCurrency(inamt,
					rate.doubleValue(),
					baseCur,
					epUnit.getAdjustCur(),
					cmpMst); // 本体基軸金額
				BigDecimal transmount = epUnit.getSlipData().getDEN_KIN().subtract(amount);

				// Both the original input amount and the converted amount must fit the allowed
				// number of digits, otherwise I00063 stops slip creation.
				if (!checkOverAmount(inamt, amount)) {
					throw new TException("I00063");
				}
				// The actual input and key amounts written here are what the detail line and
				// header use in makeSlip.
				epUnit.getAdjustData().setADJ_ACT_RATE(rate);
				epUnit.getAdjustData().setADJ_ACT_IN_KIN(inamt);
				epUnit.getAdjustData().setADJ_ACT_KIN(amount);
				epUnit.getAdjustData().setADJ_EXC_KIN(transmount);
			}

		}
		return unitList;

	}

	/**
	 * 金額が桁あふれしていないかチェックする。
	 * 
	 * @param inamt
	 * @param amount
	 * @return true：ＯＫ
	 */
	public boolean checkOverAmount(BigDecimal inamt, BigDecimal amount) {

		// Null amounts count as zero; each amount is checked in its plain toString form by
		// Util.isOverAmount, and either one failing makes the result false.
		String inamtstr = DecimalUtil.avoidNull(inamt).toString();
		if (Util.isOverAmount(inamtstr)) {
			return false;
		}

		String amountstr = DecimalUtil.avoidNull(amount).toString();
		if (Util.isOverAmount(amountstr)) {
			return false;
		}

		return true;
	}

	/**
	 * Splits the list into runs of consecutive units with the same payment slip number. For
	 * example, numbers A, A, B, A give three groups: A with two units, B, and A with one. The list
	 * must not be empty because the first element seeds the first group; makeSlip calls this only
	 * after its empty check.
	 */
	protected List<ExPaySlipData> getSlipUnit(List<ExPaymentUnit> unitList) {
		List<ExPaySlipData> result = new ArrayList<ExPaySlipData>();

		ExPaySlipData tempSlipData = new ExPaySlipData(unitList.get(0).getSlipData().getDEN_DEN_NO());
		for (ExPaymentUnit unit : unitList) {
			// 支払伝票NOが変わった
			if (!tempSlipData.getSihaDenNo().equals(unit.getSlipData().getDEN_DEN_NO())) {
				// リストに自身を追加
				result.add(tempSlipData);
				// 支払伝票NO違うので新たに生成し、自身に追加
				tempSlipData = new ExPaySlipData(unit.getSlipData().getDEN_DEN_NO());
				// A new group starts with the unit that changed the number, so no unit is lost at
				// a boundary.
				tempSlipData.addUnitList(unit);
			} else {
				// 同じものは自身に追加
				tempSlipData.addUnitList(unit);
			}
		}
		// 最後のリストを追加
		result.add(tempSlipData);

		return result;

	}

	@Override
	public List<AcceptData> getAcceptData(PaymentParam param) {
		// Delegates the acceptance query directly to the injected DAO.
		return acceptDataDao.getAcceptData(param);
	}

	/**
	 * Reserves a new acceptance number and, for each accepted payment method, validates and
	 * settles every matching balance. It then runs the external close and the AP0140 procedure
	 * with kind "20", and finally inserts the control row. Any failed check or procedure error
	 * throws before the control row is written.
	 */
	@Override
	public void doAcceptance(String kaisyaCode, Date sihaymd, String baseCurCode, String userCode, String deptCode,
		List<AcceptData> acceptDataList) throws TException {
		String cntUtkNo = BizUtil.getAcceptanceNo(kaisyaCode, userCode);

		AP_ZANSearchDao zanBean = (AP_ZANSearchDao) this.getComponent(AP_ZANSearchDao.class);
		// These record whether any balance used method code 13 or 18; when set, the matching FB
		// date column in the control row stays null instead of getting today's date.
		boolean fbFlg = false;
		boolean gsFbFlg = false;

		for (AcceptData acceptData : acceptDataList) {
			List<AP_ZAN> zanlist = zanBean.getAPZANCheckAccept(kaisyaCode, acceptData, "16");
			for (AP_ZAN apZanData : zanlist) {

				// 支払通貨が基軸通貨と異なり、支払方法がFB・手形・小切手の場合エラー
				if (!baseCurCode.equals(apZanData.getZAN_CUR_CODE())
					&& (PaymentKind.EX_PAY_FB.value.equals(apZanData.getZAN_NAI_CODE())
						|| PaymentKind.EX_PAY_BILL.value.equals(apZanData.getZAN_NAI_CODE()) || PaymentKind.EX_PAY_CHECK.value.equals(apZanData.getZAN_NAI_CODE()))) {
					// A balance in a currency other than the base currency cannot be paid by FB,
					// bill or check.
					throw new TException("W00286", new Object[] { acceptData.getHOH_HOH_NAME() });
				}

				// 支払方法がFB・銀行・小切手で預金通貨が基軸通貨と異なる場合エラー
				if (PaymentKind.EX_PAY_FB.value.equals(apZanData.getZAN_NAI_CODE())
					|| PaymentKind.EX_PAY_BANK.value.equals(apZanData.getZAN_NAI_CODE())
					|| PaymentKind.EX_PAY_CHECK.value.equals(apZanData.getZAN_NAI_CODE())) {
					String mes = acceptData.getHOH_HOH_NAME();
					// For FB, bank and check payments the bank account itself must also be in the
					// base currency.
					if (!baseCurCode.equals(apZanData.getCBK_CUR_CODE())) {
						throw new TException("I00119", new Object[] { mes });
					}
				}

				String cbkcurcode = apZanData.getCBK_CUR_CODE();

				if (apZanData.getZAN_NAI_CODE().equals(PaymentKind.EX_PAY_BILL.value)) {
					// Bill payments additionally require the bank account currency to be exactly
					// the code "JPY".
					if (!cbkcurcode.equals("JPY")) {
						throw new TException("I00120");
					}
				}
				// check gsfb flag
				if ("13".equals(apZanData.getZAN_NAI_CODE())) {
					fbFlg = true;
				}

				if ("18".equals(apZanData.getZAN_NAI_CODE())) {
					gsFbFlg = true;
				}

				// Ties the balance line to the new acceptance number; if zero rows are updated,
				// E00009 aborts the whole acceptance.
				int cnt = zanBean.updateKesai(cntUtkNo,
					Util.getCurrentDate(),
					strPrgAp0131,
					userCode,
					kaisyaCode,
					apZanData.getZAN_DEN_NO(),
					Integer.toString(apZanData.getZAN_GYO_NO()));
				if (cnt == 0) {
					throw new TException("E00009");
				}

			}
		}

		// 外部受付の締め処理

		ExternalAcceptClosePayment apMaster = (ExternalAcceptClosePayment) this
			.getComponent(ExternalAcceptClosePayment.class);
		// Closes the external acceptance for the payment date before the procedure runs.
		apMaster.closeExternalAcceptPayment(sihaymd, cntUtkNo);

		// プロシージャ起動
		PKG_AP0140 pkgap0140 = (PKG_AP0140) this.getComponent(PKG_AP0140.class);
		// 処理区分「20」を設定
		Map<String, Object> parammap = pkgap0140.doProcess(kaisyaCode,
			userCode,
			"20",
			new Timestamp(sihaymd.getTime()),
			cntUtkNo,
			deptCode);
		// Any status other than "0" is treated as failure, and the procedure's own message text
		// becomes the exception message.
		if (!"0".equals(Util.avoidNull(parammap.get("OUTSTATUS")))) {
			// エラー発生時はメッセージで例外を返す。
			throw new TException(Util.avoidNull(parammap.get("OUTMSG")));

		}

		// Most date columns get the same current date, while the previous payment date and the
		// change, automatic and end dates stay null.
		AP_CTL ctlBeans = new AP_CTL();
		ctlBeans.setKAI_CODE(kaisyaCode);
		ctlBeans.setCNT_UTK_NO(cntUtkNo);
		ctlBeans.setCNT_AP_ID(Util.avoidNull("GKT"));
		ctlBeans.setCNT_BEF_SIHA_DATE(null);
		ctlBeans.setCNT_CUR_SIHA_DATE(sihaymd);
		ctlBeans.setCNT_FURI_DATE(sihaymd);

		// システム日付を取得
		java.util.Date currDate = Util.getCurrentDate();

		ctlBeans.setCNT_STR_DATE(currDate);

		ctlBeans.setCNT_END_DATE(currDate);

		ctlBeans.setCNT_STR_INC_DATE(currDate);
		ctlBeans.setCNT_STR_HEN_DATE(null);
		ctlBeans.setCNT_STR_KAKUTEI_DATE(currDate);
		if (fbFlg) {
			ctlBeans.setCNT_STR_FB_DATE(null);
		} else {
			ctlBeans.setCNT_STR_FB_DATE(currDate);
		}

		ctlBeans.setCNT_STR_AUT_DATE(null);
		ctlBeans.setCNT_STR_END_DATE(null);

		ctlBeans.setSTR_DATE(currDate);
		ctlBeans.setEND_DATE(currDate);

		ctlBeans.setINP_DATE(currDate);
		ctlBeans.setUPD_DATE(null);
		ctlBeans.setPRG_ID(strPrgAp0131);
		ctlBeans.setUSR_ID(userCode);

		if (gsFbFlg) {
			ctlBeans.setCNT_STR_GS_FB_DATE(null);
		} else {
			ctlBeans.setCNT_STR_GS_FB_DATE(currDate);
		}

		Map<String, Object> arg = new HashMap<String, Object>();
		arg.put("dto", ctlBeans);

		// The control row is handed over in a map under the key "dto".
		apMaster.insert(arg);

	}

	/**
	 * 支払明細リストを取得する
	 * 
	 * @param kaisyaCode
	 * @param utkNo
	 * @return List
	 */
	@Override
	public List<PaymentDetailSheet> getPaymentDetailData(String kaisyaCode, List utkNo) {

		// Every element of utkNo must be a String, because getToArray copies the list into a
		// String array.
		final Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("KaiCode", kaisyaCode);
		// getToArray uses List.toArray, which throws ArrayStoreException if any element is not a
		// String.
		paraMap.put("UtkNo", getToArray(utkNo, utkNo.size()));

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentDetailSheetLogic logic = (PaymentDetailSheetLogic) container.getComponent(PaymentDetailSheetLogic.class);
		return logic.getData(paraMap);

	}

	/**
	 * 金融EBデータを取得する
	 * 
	 * @param kaisyaCode
	 * @param utkNo
	 * @return List
	 */
	@Override
	public List<ExternalPaymentBankTransferRequestOutputInstruction> getBankTransferData(String kaisyaCode,
		List utkNo,
		List sihaYmd) {
		// Builds flat triples of acceptance number, payment date and kind "20". For example,
		// numbers U1, U2 with dates D1, D2 give U1, D1, 20, U2, D2, 20. sihaYmd needs at least as
		// many entries as utkNo, and the whole array is HTML-escaped before it is passed on.
		String[] condition = new String[3 * utkNo.size()];// 受付番号+支払日+区分

		for (int i = 0; i < utkNo.size(); i++) {

			condition[i * 3] = Util.avoidNull(utkNo.get(i));
			condition[i * 3 + 1] = Util.avoidNull(sihaYmd.get(i));
			condition[i * 3 + 2] = "20";
		}

		final Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("KaiCode", kaisyaCode);
		paraMap.put("Condition", StringUtil.toHTMLEscapeString(condition));

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ExternalPaymentBankTransferRequestLogic logic = (ExternalPaymentBankTransferRequestLogic) container
			.getComponent(ExternalPaymentBankTransferRequestLogic.class);
		return logic.getData(paraMap);

	}

	/**
	 * 外貨送金依頼書を取得する
	 * 
	 * @param kaisyaCode
	 * @param utkNo
	 * @return List
	 */
	@Override
	public List<AbroadRemittanceRequest> getAbroadRemittanceData(String kaisyaCode, List utkNo, List sihaYmd) {
		// Passes three parallel arrays: acceptance numbers, payment dates and a kind of "20" for
		// each acceptance number.
		final Map<String, Object> paraMap = new HashMap<String, Object>();
		paraMap.put("KaiCode", kaisyaCode);
		paraMap.put("UtkNo", getToArray(utkNo, utkNo.size()));
		paraMap.put("SihaDate", getToArray(sihaYmd, sihaYmd.size()));
		String[] sihaKbn = new String[utkNo.size()];
		for (int i = 0; i < utkNo.size(); i++) {
			sihaKbn[i] = "20";
		}
		paraMap.put("SihaKbn", sihaKbn);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceRequestLogic logic = (AbroadRemittanceRequestLogic) container
			.getComponent(AbroadRemittanceRequestLogic.class);
		return logic.getData(paraMap);

	}

	/**
	 * リストを文字列配列に変換する。
	 * 
	 * @param target
	 * @param cnt
	 * @return String[]
	 */
	protected String[] getToArray(List target, int cnt) {

		// 文字列配列に変換
		return (String[]) target.toArray(new String[cnt]);

	}

	/**
	 * Generating the report calls makeSlip, so it creates and enters slips; when none are produced
	 * it returns an empty byte array.
	 */
	@Override
	public byte[] getReport(PaymentParam param) throws TException {

		List<Slip> list = makeSlip(param);

		if (list.isEmpty()) {
			return new byte[0];
		}

		List<String> slipNoList = new ArrayList<String>();
		for (Slip slip : list) {
			slipNoList.add(slip.getSlipNo());
		}

		// The check list is limited to the slip numbers just created and shown in the key
		// currency.
		JournalizingCheckListCondition con = new JournalizingCheckListCondition();
		con.setCompany(this.getCompany());
		con.setSlipNoList(slipNoList);
		con.setCurrencyType(CurrencyType.KEY);

		JournalizingCheckListBook book = get(con);

		// The layout uses the current user's language for the report text.
		PaymentSlipListLayout layout = new PaymentSlipListLayout(getUser().getLanguage());
		byte[] byteReport = layout.getReport(book);

		return byteReport;
	}

	/**
	 * 支払先・取引先・通貨・受付番号で支払残高を取得する。
	 * 
	 * @return 支払残高リスト
	 * @throws TException
	 */
	public List<AP_ZAN> getAP_ZANs(PaymentParam param, AP_DEN_DAT data, String tritori_gsmcd) throws TException {

		// Returns every balance of this payee, TJK code, currency and acceptance whose settlement
		// kind is 2 and hold kind is 0, whatever its amount. It is used when getAP_ZAN finds no
		// exact amount match.
		Connection conn = DBUtil.getConnection();
		List<AP_ZAN> list = new ArrayList<AP_ZAN>();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT KAI_CODE ");
			sql.add("       ,ZAN_DEN_NO ");
			sql.add("       ,ZAN_SWK_GYO_NO ");

			sql.add(" FROM AP_ZAN ");
			sql.add(" WHERE KAI_CODE      = ? ", param.getKaiCode());
			sql.add("   AND ZAN_SIHA_CODE = ? ", tritori_gsmcd);
			sql.add("   AND ZAN_TJK_CODE  = ? ", data.getDEN_TJK_CODE());
			sql.add("   AND ZAN_CUR_CODE  = ? ", data.getDEN_CUR_CODE());
			sql.add("   AND ZAN_UTK_NO    = ? ", param.getUkeNo());
			sql.add("   AND ZAN_KESAI_KBN = 2 ");
			sql.add("   AND ZAN_HORYU_KBN = 0 ");

			Statement st = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(st, sql);
			while (rs.next()) {
				list.add(mappingAP(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(st);

			return list;

		} catch (Exception e) {
			// Any failure, SQL or mapping, is rethrown as a TException, and the connection is
			// closed in the finally block either way.
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

	}

	/**
	 * Only the slip number and the journal line number are filled; the company code is left unset.
	 */
	protected AP_ZAN mappingAP(ResultSet rs) throws Exception {

		AP_ZAN bean = new AP_ZAN();

		bean.setZAN_DEN_NO(rs.getString("ZAN_DEN_NO"));
		bean.setZAN_GYO_NO(rs.getInt("ZAN_SWK_GYO_NO"));

		return bean;
	}

	/**
	 * GL明細部へAPの相殺情報をセットする
	 * 
	 * @param dtlData
	 * @param apSimDenData
	 * @throws TException
	 */
	public void updateAPInfo(SWK_DTL dtlData, List<AP_ZAN> apSimDenData) throws TException {

		// For each candidate balance, the own-book GL detail at that balance's slip and line
		// number, with adjustment kind 0 or 1, is set to kesi kind 1 and pointed back at this
		// detail's slip and line number. makeSlip then links this detail forward with kind 2.
		for (AP_ZAN apData : apSimDenData) {

			SQLCreator sql = new SQLCreator();

			sql.add(" UPDATE SWK_DTL ");
			sql.add(" SET    SWK_APAR_KESI_KBN = ? ", 1);
			sql.add("       ,SWK_APAR_DEN_NO   = ? ", dtlData.getSWK_DEN_NO());// 自身の伝票番号
			sql.add("       ,SWK_APAR_GYO_NO   = ? ", dtlData.getSWK_GYO_NO());// 自身の行番号
			sql.adt("       ,UPD_DATE          = ? ", getNow());
			sql.add("       ,PRG_ID            = ? ", getProgramCode());
			sql.add("       ,USR_ID            = ? ", getUserCode());
			sql.add(" WHERE  KAI_CODE   = ? ", dtlData.getKAI_CODE());
			sql.add("   AND  SWK_DEN_NO = ? ", apData.getZAN_DEN_NO());
			sql.add("   AND  SWK_GYO_NO = ? ", apData.getZAN_GYO_NO());
			sql.add("   AND  SWK_BOOK_NO = 1 ");
			sql.add("   AND  SWK_ADJ_KBN IN (0, 1) ");

			DBUtil.execute(sql);
		}

	}

	/**
	 * 仕訳チェックリストを取得する
	 * 
	 * @param condition
	 * @return 仕訳チェックリスト
	 * @throws TException
	 */
	public JournalizingCheckListBook get(JournalizingCheckListCondition condition) throws TException {
		// Delegates to the check-list DAO obtained from the container.
		JournalizingCheckListDao dao = (JournalizingCheckListDao) getComponent(JournalizingCheckListDao.class);
		return dao.get(condition);
	}

	/**
	 * 受付処理を取り消す<BR>
	 * 
	 * @param kaisyaCode
	 * @param cntUtkNo
	 * @param userCode
	 * @throws TException
	 */
	@Override
	public void unlockAcceptance(String kaisyaCode, String cntUtkNo, String userCode) throws TException {
					
		// The acceptance can be undone only if control rows with the automatic-date division set
		// to 1 exist for it; otherwise I00086 names the acceptance number. After the check,
		// acceptance data is deleted from seven tables, then the control rows are removed, and the
		// balances' acceptance state is reset.
		ApCtlParameter bean = new ApCtlParameter();
		bean.setKaiCode(kaisyaCode);
		bean.setUtkNo(cntUtkNo);
		bean.setAutDateDiv(1);

        List<AP_CTL> ctllist = aP_CTLDao.getApCtlList(bean);
		if (ctllist.isEmpty()) {
			throw new TException("I00086", new Object[] { bean.getUtkNo() });
		}
        
		
		AP_HSK_DATDao aP_HSK_DATDao = (AP_HSK_DATDao) this.getComponent(AP_HSK_DATDao.class);
		aP_HSK_DATDao.delete(kaisyaCode, cntUtkNo);
		
		AP_HSH_DATDao aP_HSH_DATDao = (AP_HSH_DATDao) this.getComponent(AP_HSH_DATDao.class);
		aP_HSH_DATDao.delete(kaisyaCode, cntUtkNo);
		
		AP_HMS_DATDao aP_HMS_DATDao = (AP_HMS_DATDao) this.getComponent(AP_HMS_DATDao.class);
		aP_HMS_DATDao.delete(kaisyaCode, cntUtkNo);

		AP_DEN_DATDao aP_DEN_DATDao = (AP_DEN_DATDao) this.getComponent(AP_DEN_DATDao.class);
		aP_DEN_DATDao.delete(kaisyaCode, cntUtkNo);
		
		AP_HFR_DATDao aP_HFR_DATDao = (AP_HFR_DATDao) this.getComponent(AP_HFR_DATDao.class);
		aP_HFR_DATDao.delete(kaisyaCode, cntUtkNo);
		
		AP_HTG_DATDao aP_HTG_DATDao = (AP_HTG_DATDao) this.getComponent(AP_HTG_DATDao.class);
		aP_HTG_DATDao.delete(kaisyaCode, cntUtkNo);
		
		AP_ADJ_DATDao aP_ADJ_DATDao = (AP_ADJ_DATDao) this.getComponent(AP_ADJ_DATDao.class);
		aP_ADJ_DATDao.delete(kaisyaCode, cntUtkNo);
		
		// The acceptance number is converted with new BigDecimal, so it must be a numeric string;
		// a null number skips only the control-row deletion.
		if (cntUtkNo != null) {
            aP_CTLDao.deleteList(kaisyaCode, new BigDecimal(cntUtkNo));
		}
		
		// 支払残高の受付状態を更新
		AP_ZANSearchDao apZanDao = (AP_ZANSearchDao) this.getComponent(AP_ZANSearchDao.class);
		// Runs last so balances are released only after the acceptance data has been deleted.
		apZanDao.updateAccept(kaisyaCode, cntUtkNo, userCode);		
		        
	}
	
	/**
	 * 支払先・取引先・通貨・受付番号で、入力金額が一致する支払残高を取得する。
	 * 
	 * @return 支払残高（該当なしはnull）
	 * @throws TException
	 */
	public AP_ZAN getAP_ZAN(PaymentParam param, AP_DEN_DAT data, String tritori_gsmcd) throws TException {

		// Uses the same filters as getAP_ZANs but keeps only rows whose input payment amount, with
		// null read as zero, equals DEN_IN_KIN by compareTo. Because of compareTo, 100.0 and
		// 100.00 match. With no ORDER BY, the returned first match depends on the database row
		// order, and null means no match.
		Connection conn = DBUtil.getConnection();
		List<AP_ZAN> list = new ArrayList<AP_ZAN>();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT KAI_CODE ");
			sql.add("       ,ZAN_DEN_NO ");
			sql.add("       ,ZAN_SWK_GYO_NO ");
			sql.add("       ,ZAN_SWK_GYO_NO ");
			sql.add("       ,ZAN_IN_SIHA_KIN ");

			sql.add(" FROM AP_ZAN ");
			sql.add(" WHERE KAI_CODE      = ? ", param.getKaiCode());
			sql.add("   AND ZAN_SIHA_CODE = ? ", tritori_gsmcd);
			sql.add("   AND ZAN_TJK_CODE  = ? ", data.getDEN_TJK_CODE());
			sql.add("   AND ZAN_CUR_CODE  = ? ", data.getDEN_CUR_CODE());
			sql.add("   AND ZAN_UTK_NO    = ? ", param.getUkeNo());
			sql.add("   AND ZAN_KESAI_KBN = 2 ");
			sql.add("   AND ZAN_HORYU_KBN = 0 ");

			Statement st = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(st, sql);
			while (rs.next()) {
				if (DecimalUtil.avoidNull(rs.getBigDecimal("ZAN_IN_SIHA_KIN")).compareTo(data.getDEN_IN_KIN()) == 0) {
					list.add(mapping(rs));
				}
			}

			DBUtil.close(rs);
			DBUtil.close(st);

		} catch (Exception e) {
			throw new TException(e);

		} finally {
			DBUtil.close(conn);
		}

		if (!list.isEmpty()) {

			return list.get(0);
		} else {

			return null;
		}
	}

	/**
	 * Unlike mappingAP, this also copies the company code into the balance bean.
	 */
	protected AP_ZAN mapping(ResultSet rs) throws Exception {

		AP_ZAN bean = new AP_ZAN();
		bean.setKAI_CODE(rs.getString("KAI_CODE"));
		bean.setZAN_DEN_NO(rs.getString("ZAN_DEN_NO"));
		bean.setZAN_GYO_NO(rs.getInt("ZAN_SWK_GYO_NO"));

		return bean;
	}
}
