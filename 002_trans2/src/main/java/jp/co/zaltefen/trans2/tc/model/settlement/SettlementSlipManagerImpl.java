/*
 * Saves freight settlement and estimate invoices, posts the journal slips made from settlements,
 * locks and unlocks both, and builds preview and statement reports. In entry, voucher numbers are
 * assigned and the invoice tables are rewritten through entryTcInvoice. For settlements, numbers
 * are then stamped onto the hire, brokerage and owner-expense slips, which go to the slip manager
 * to be posted and to update balances; rendered reports come back keyed by slip number. Locking,
 * unlocking and deletion share one split: the invoice itself, plus (except for estimates) the TC1,
 * TC2 and TCB journal slips chosen by fee direction. Preview builds slips without saving them and
 * fills in master data, looking each code up once per call. Managers and DAOs are fetched through
 * getComponent each time they are used.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans2.model.department.DepartmentSearchCondition;
import jp.co.zaltefen.trans2.model.item.DetailItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.item.ItemSearchCondition;
import jp.co.zaltefen.trans2.model.item.SubItemSearchCondition;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1Manager;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2Manager;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3Manager;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4Manager;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5Manager;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6Manager;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SlipFleetMovementChecker;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.parts.HeaderCheck;
import jp.co.zaltefen.trans2.model.slip.parts.SlipNoCreator;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import jp.co.zaltefen.trans2.tc.model.image.ImageIconUtil;
import jp.co.zaltefen.trans2.tc.model.image.ImageMasterManager;
import jp.co.zaltefen.trans2.tc.model.image.ImgUseType;
import jp.co.zaltefen.trans2.tc.model.image.TcImgMst;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwner;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerCondition;
import jp.co.zaltefen.trans2.tc.model.owner.TCOwnerManager;
import jp.co.zaltefen.trans2.tc.model.slip.parts.TcJournalDetailCheck;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.report.StatementOfAccountLayout;

/**
 * 運賃精算伝票マネージャーImpl<br>
 */
@SuppressWarnings("rawtypes")
public class SettlementSlipManagerImpl extends TModel implements SettlementSlipManager {

	/**
	 * Slip type for the key slip of a charterage-out settlement, and for the owner-side expense
	 * slip of a charterage-in settlement; getSlipNo, lockSlip, unlockSlip and deleteSlip all pass
	 * it.
	 */
	protected static final String TC1 = "TC1";

	/**
	 * Slip type for the invoice slip of a charterage-in settlement.
	 */
	protected static final String TC2 = "TC2";

	/**
	 * Slip type for the brokerage slip; entryTcInvoice writes one number of this type onto every
	 * brokerage row of a settlement.
	 */
	protected static final String BROKERAGE = "TCB";

	protected Map<String, Integer> decimalMap = new TreeMap();

	/**
	 * Registers a settlement or estimate and returns reports keyed by slip number. Estimates stop
	 * after the invoice tables are written. Settlements go on to number the three optional slips
	 * and post them through entrySlip.
	 */
	@Override
	public Map entry(SettlementSlip bean, Slip hireSlip, Slip broSlip, Slip spcSlip, String baseEstimateSlipNo)
		throws TException {

		Map<String, byte[]> reportMap = new TreeMap();

		SettlementSlipDao dao = getDao();

		TCControl tcCtrl = bean.getTcControl();

		TC_HDR hdr = bean.getHeader();

		// Adjustments are removed only when the caller passes a base estimate number and it
		// differs from the header's current one; passing null skips this step.
		if (baseEstimateSlipNo != null && !baseEstimateSlipNo.equals(Util.avoidNull(hdr.getEstimateSlipNo()))) {
			dao.removeAdjustment(bean);
		}

		// An existing owner voucher number is kept, so registering again reuses the same
		// owner-expense slip number.
		String ownerSlipNo = hdr.getOW_VOUCHER_NO();

		// A new owner number is made only when an expense slip is given and the header has none
		// yet; it is numbered in the owner's company taken from the TCOwner record.
		if (spcSlip != null && Util.isNullOrEmpty(ownerSlipNo)) {
			TCOwnerCondition condition = new TCOwnerCondition();
			condition.setCompanyCode(hdr.getKAI_CODE());
			condition.setOwnerCode(hdr.getCHARTERER_CODE());

			TCOwnerManager manager = (TCOwnerManager) getComponent(TCOwnerManager.class);
			TCOwner owner = manager.getTcOwner(condition);

			if (null != owner) {
				ownerSlipNo = getSlipNo(owner.getOWNER_KAI_CODE(), bean.getSlipSystemType(), hdr.getVOUCHER_DATE(),
					spcSlip.getSlipType());
			}

			// When no owner record is found, the header is still set to the unchanged empty
			// number.
			hdr.setOW_VOUCHER_NO(ownerSlipNo);
		}

		// 運賃精算表 設定
		entryTcInvoice(bean);
		// 推定は処理を終了
		if (!bean.isSettlement()) {
			// Estimates produce no journal slips, so the map holds an empty byte array under the
			// invoice number.
			reportMap.put(bean.getSlipNo(), new byte[0]);
			return reportMap;
		}

		if (hireSlip != null) {
			hireSlip.setSlipNo(bean.getSlipNo());
			// The update count is lowered by one before posting; for example, a header read with
			// count 3 is posted with 2. The brokerage and expense slips below are treated the same
			// way.
			int updCnt = hireSlip.getHeader().getSWK_UPD_CNT() - 1;
			hireSlip.getHeader().setSWK_UPD_CNT(updCnt);
		}

		if (broSlip != null) {
			broSlip.setSlipNo(bean.getBrokerageSlipNo());
			int updCnt = broSlip.getHeader().getSWK_UPD_CNT() - 1;
			broSlip.getHeader().setSWK_UPD_CNT(updCnt);
		}

		if (spcSlip != null) {
			// The expense slip takes the owner-company number resolved above, not the invoice
			// number.
			spcSlip.setSlipNo(ownerSlipNo);
			int updCnt = spcSlip.getHeader().getSWK_UPD_CNT() - 1;
			spcSlip.getHeader().setSWK_UPD_CNT(updCnt);
		}

		return entrySlip(hireSlip, broSlip, spcSlip, tcCtrl);
	}

	@Override
	public Map entryEstimate(SettlementSlip bean) throws TException {
		// 見積精算表情報を保存
		entryTcInvoice(bean);

		Map<String, byte[]> reportMap = new TreeMap();

		reportMap.put(bean.getSlipNo(), new byte[0]);

		return reportMap;
	}

	/**
	 * 仕訳、経費精算の運賃精算伝票登録
	 *
	 * @param hireSlip 運賃仕訳データ
	 * @param broSlip 手数料仕訳データ
	 * @param spcSlip 経費精算データ
	 * @param tcCtrl TC管理情報
	 * @return レポート
	 * @throws TException 例外処理
	 */
	protected Map entrySlip(Slip hireSlip, Slip broSlip, Slip spcSlip, TCControl tcCtrl) throws TException {

		// Null slips are skipped. Posting follows the order hire, brokerage, expense.
		List<Slip> slips = new ArrayList();

		if (hireSlip != null) {
			slips.add(hireSlip);
		}

		if (broSlip != null) {
			slips.add(broSlip);
		}

		if (spcSlip != null) {
			slips.add(spcSlip);
		}

		for (Slip slip : slips) {
			String slipNo = slip.getSlipNo();

			for (SWK_DTL dtl : slip.getDetails()) {
				// Lines marked "<dummy>" are the ones generated for this settlement; they get the
				// real slip number, and the vessel management code and object are cleared from
				// them. Because of the else-if chain, only the first vessel flag that is set takes
				// effect.
				if ("<dummy>".equals(dtl.getSWK_DEN_NO())) {
					dtl.setSWK_DEN_NO(slipNo);

					// 船舶に使用する管理項目のコードと名称をクリアする
					if (tcCtrl.isVesselManagement1()) {
						dtl.setSWK_KNR_CODE_1(null);
						dtl.setManagement1(null);
					} else if (tcCtrl.isVesselManagement2()) {
						dtl.setSWK_KNR_CODE_2(null);
						dtl.setManagement2(null);
					} else if (tcCtrl.isVesselManagement3()) {
						dtl.setSWK_KNR_CODE_3(null);
						dtl.setManagement3(null);
					} else if (tcCtrl.isVesselManagement4()) {
						dtl.setSWK_KNR_CODE_4(null);
						dtl.setManagement4(null);
					} else if (tcCtrl.isVesselManagement5()) {
						dtl.setSWK_KNR_CODE_5(null);
						dtl.setManagement5(null);
					} else if (tcCtrl.isVesselManagement6()) {
						dtl.setSWK_KNR_CODE_6(null);
						dtl.setManagement6(null);
					}
				}
			}
		}

		BalanceManager bm = (BalanceManager) getComponent(BalanceManager.class);

		List<String> slipNoList = new ArrayList<>();

		for (Slip slip : slips) {

			// 伝票仕訳
			List<Slip> builtSlips = getSlipManager().buildAndEntry(slip);
			// buildAndEntry may split one slip into several; balances are updated for each slip it
			// returns.
			for (Slip builtSlip : builtSlips) {
				// 残高更新
				bm.updateBalance(builtSlip);
			}

			// レポート用Map
			StringBuilder sb = new StringBuilder();

			// The key joins company and slip number, for example "C1<>S9", so a slip posted twice
			// in one company is reported only once.
			sb.append(slip.getCompanyCode());
			sb.append("<>");
			sb.append(slip.getSlipNo());

			if (!slipNoList.contains(sb.toString())) {
				slipNoList.add(sb.toString());
			}
		}

		Map<String, byte[]> reportMap = new TreeMap();
		// The key is split back into company and number. A report that comes back null is left
		// out, and the map is keyed by slip number alone.
		for (String key : slipNoList) {
			String kaiCode = StringUtil.split(key, "<>")[0];
			String slipNo = StringUtil.split(key, "<>")[1];

			byte[] reportByte = getReport(kaiCode, slipNo);
			if (reportByte != null) {
				reportMap.put(slipNo, reportByte);
			}
		}

		return reportMap;
	}

	/**
	 * 運賃精算表に保存
	 *
	 * @param bean SettlementSlip
	 */
	protected void entryTcInvoice(SettlementSlip bean) throws TException {
		SettlementSlipDao dao = getDao();

		// The number is read before anything is assigned, so isNew below reflects whether the
		// invoice was already stored.
		String slipNo = bean.getHeader().getVOUCHER_NO();
		String borkerageSlipNo = null;
		String companyCode = bean.getHeader().getKAI_CODE();
		Date voucherDate = bean.getHeader().getVOUCHER_DATE();
		String systemDiv = bean.getSlipSystemType();
		String borkerageSystemDiv = bean.getBorkerageSlipSystemType();

		boolean isNew = Util.isNullOrEmpty(bean.getHeader().getVOUCHER_NO());

		// New estimates are numbered with an empty slip type. New settlements use TC1 for
		// charterage out and TC2 otherwise.
		if (!bean.isSettlement()) {
			if (isNew) {
				slipNo = getSlipNo(companyCode, systemDiv, voucherDate, "");
			}

		} else {
			if (bean.isCharterageOut()) {
				if (isNew) {
					slipNo = getSlipNo(companyCode, systemDiv, voucherDate, TC1);
				}
			} else {
				if (isNew) {
					slipNo = getSlipNo(companyCode, systemDiv, voucherDate, TC2);
				}
			}

			// 手数料
			if (bean.getBrokerageList().size() > 0) {
				// The brokerage number is read from the first brokerage row. When it is empty, a
				// new one is made under the brokerage system type. For estimates it stays null,
				// and every brokerage row is set to null below.
				String brokerageSlipNo = bean.getBrokerageList().get(0).getVOUCHER_NO_BROKERAGE();

				if (Util.isNullOrEmpty(brokerageSlipNo)) {
					borkerageSlipNo = getSlipNo(companyCode, borkerageSystemDiv, voucherDate, BROKERAGE);
				} else {
					borkerageSlipNo = brokerageSlipNo;
				}
			}
		}

		// A new invoice only gets its input date. An existing one gets an update date, and update
		// removes its stored rows so the inserts below rewrite the whole invoice.
		if (isNew) {
			bean.getHeader().setINP_DATE(getNow());
		} else {
			bean.getHeader().setUPD_DATE(getNow());

			update(bean);
		}

		bean.getHeader().setVOUCHER_NO(slipNo);

		if (bean.getBrokerageList() != null) {
			for (TC_DTL_BROKERAGE dtl : bean.getBrokerageList()) {
				dtl.setVOUCHER_NO_BROKERAGE(borkerageSlipNo);
			}
		}

		// These three sync calls prepare the detail lists from the header and from each other.
		// They must stay ahead of the inserts.
		bean.synchDetails();

		bean.syncRowNo();

		bean.syncLinkedRow();

		// The header goes in first, then each detail table; off-hire rows pass through
		// insertTC_DTL_OFF_HIRE so linked off-hire records can be updated too.
		dao.insertTC_HDR(bean.getHeader());

		// 運賃明細
		dao.insertTC_DTL_HIRE(bean.getHireList());

		// オフハイヤ
		insertTC_DTL_OFF_HIRE(bean.getOffHireList(), bean.isSettlement());

		// 共通費
		dao.insertTC_DTL_CMMN(bean.getCmmnList());

		// 手数料
		dao.insertTC_DTL_BROKERAGE(bean.getBrokerageList());

		// その他
		dao.insertTC_DTL_OTHERS(bean.getOthersList());

		// 燃料費
		dao.insertTC_DTL_BUNKER(bean.getBunkerList());

		// TCスケジュールのLink情報を更新する
		updateLinkSchedule(bean);

	}

	/**
	 * オフハイヤ用明細データを登録
	 *
	 * @param list オフハイヤリスト
	 * @throws TException TException 例外処理
	 * @param isSettlement 精算モードかどうか
	 */
	protected void insertTC_DTL_OFF_HIRE(List<TC_DTL_OFF_HIRE> list, boolean isSettlement) throws TException {
		SettlementSlipDao dao = getDao();

		// A null or empty list inserts nothing.
		if (list == null || list.isEmpty()) {
			return;
		}

		for (TC_DTL_OFF_HIRE bean : list) {
			dao.insertTC_DTL_OFF_HIRE(bean);

			// 精算モードの場合Off-Hire情報を更新
			if (isSettlement && (null != bean.getOffHireBean()) && !Util.isNullOrEmpty(bean.getOffHireBean().getKAI_CODE())) {
				TC_OFF_HIRE dtl = bean.getOffHireBean();
				TcOffHireManager manager = (TcOffHireManager) getComponent(TcOffHireManager.class);

				// 伝票情報を更新
				SettlementSlipCondition condition = new SettlementSlipCondition();
				condition.setCompanyCode(dtl.getKAI_CODE());
				condition.setOFF_HIRE_NO(dtl.getVOUCHER_NO());

				manager.updateSlipInfo(condition, bean.getKAI_CODE(), bean.getVOUCHER_NO(), bean.getVOUCHER_DATE(), bean
					.getDTL_NO());

				// 税情報を更新
				if (dtl.getOffHireLossList() != null && !dtl.getOffHireLossList().isEmpty()) {
					for (TC_OFF_HIRE_LOSS d : dtl.getOffHireLossList()) {
						manager.updateTaxInfo(d);
					}
				}
			}
		}
	}

	/**
	 * TCスケジュールマスタのLink情報を更新する
	 *
	 * @param bean SettlementSlip
	 * @throws TException 例外処理
	 */
	protected void updateLinkSchedule(SettlementSlip bean) throws TException {

		// With no linked schedules there is nothing to update.
		if (bean.getScheduleList() == null || bean.getScheduleList().isEmpty()) {
			return;
		}

		TC_HDR hdr = bean.getHeader();

		TCContractManager manager = (TCContractManager) getComponent(TCContractManager.class);

		// Link情報を更新条件
		TcContractSearchCondition condition = new TcContractSearchCondition();

		// One condition object is reused, and every key field is overwritten on each pass, so no
		// value carries over from the previous schedule.
		for (TC_CTRT_SCHEDULE_DTL dtl : bean.getScheduleList()) {
			condition.setKaiCode(dtl.getKAI_CODE());
			condition.setCompanyCode(dtl.getCMP_CODE());
			condition.setVesselCode(dtl.getVSL_CODE());
			condition.setCustomerCode(dtl.getTRI_CODE());
			condition.setContractNo(dtl.getCNT_NO());
			condition.setContractType(dtl.getCNT_TYPE());
			condition.setHireSeq(dtl.getHIRE_SEQ());
			condition.setScheduleNo(dtl.getSCHEDULE_NO());

			condition.setScheduleDenDate(hdr.getVOUCHER_DATE());
			condition.setScheduleDenNo(hdr.getVOUCHER_NO());

			manager.updateLinkedSchedule(condition);
		}
	}

	/**
	 * Linkしているスケジュール情報を取得
	 *
	 * @param slipNo 運賃精算伝票番号
	 * @param slipDate 運賃精算伝票起票日
	 * @return TCスケジュール情報
	 * @throws TException 例外処理
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> getLinkSchedule(String slipNo, Date slipDate) throws TException {

		TCContractManager manager = (TCContractManager) getComponent(TCContractManager.class);

		// Link情報の検索条件
		TcContractSearchCondition condition = new TcContractSearchCondition();

		// Uses the login company, not a company taken from the invoice.
		condition.setKaiCode(getCompanyCode());
		condition.setScheduleDenDate(slipDate);
		condition.setScheduleDenNo(slipNo);

		return manager.getScheduleList(condition);
	}

	/**
	 * ScheduleDtlオブジェクトの配船契約情報を取得
	 *
	 * @param schedule TCスケジュール情報、NULL不可
	 * @return 配船契約情報
	 * @throws TException 例外処理
	 */
	protected TcContract getLinkScheduleTcContract(TC_CTRT_SCHEDULE_DTL schedule) throws TException {
		// Returns null when the schedule has no contract; otherwise a TcContract holding only the
		// header.
		TCContractManager manager = (TCContractManager) getComponent(TCContractManager.class);
		TC_CTRT_HDR hdr = manager.getScheduleContract(schedule);

		if (hdr == null) {
			return null;
		}

		TcContract bean = new TcContract();
		bean.setHeader(hdr);
		return bean;
	}

	/**
	 * 伝票番号取得
	 *
	 * @param companyCode 会社コード
	 * @param systemDiv システム区分
	 * @param slipDate 伝票日付
	 * @param slipTypeCode 伝票種別コード
	 * @return 伝票番号
	 */
	protected String getSlipNo(String companyCode, String systemDiv, Date slipDate, String slipTypeCode) {
		SlipNoCreator creator = (SlipNoCreator) getComponent(SlipNoCreator.class);

		// A throwaway Slip is filled with company, date, the current user's department, system
		// type and slip type, and handed to SlipNoCreator; this Slip is not stored.
		Slip slip = new Slip();
		SWK_HDR header = slip.getHeader();
		header.setKAI_CODE(companyCode);
		header.setSWK_DEN_DATE(slipDate);
		header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		header.setSWK_SYS_KBN(systemDiv);
		header.setSWK_DEN_SYU(slipTypeCode);

		return creator.newSlipNo(slip);
	}
	
	/**
	 * 伝票取得
	 *
	 * @param kaiCode 会社コード
	 * @param slipNo 伝票番号
	 * @return 伝票データ
	 */
	protected Slip getSlip(String kaiCode, String slipNo) {
		SlipManager slipManager = getSlipManager();
		
		SlipCondition param = new SlipCondition();
		param.setCompanyCode(kaiCode);
		param.setSlipNo(slipNo);
		// Looks up in key currency and returns the first match, or null when none is found.
		param.setCurrencyType(CurrencyType.KEY);

		// 伝票取得
		List<Slip> list = slipManager.getSlip(param);
		if (list != null && !list.isEmpty()) {
			return list.get(0);
		} else {
			return null;
		}
	}

	/**
	 * レポートを取得する
	 *
	 * @param kaiCode 会社コード
	 * @param slipNo 伝票番号
	 * @return reportBuff
	 * @throws TException TException 例外処理
	 */
	protected byte[] getReport(String kaiCode, String slipNo) throws TException {

		// Report for every slip the manager returns under this company and number, in key
		// currency.
		SlipManager slipManager = getSlipManager();

		SlipCondition param = new SlipCondition();
		param.setCompanyCode(kaiCode);
		param.setSlipNo(slipNo);
		param.setCurrencyType(CurrencyType.KEY);

		// 伝票取得
		List<Slip> list = slipManager.getSlip(param);

		return slipManager.getReport(list);

	}

	@Override
	public List<Message> checkError(List<Slip> slips) throws TException {
		// Null or empty input gives an empty list.
		if ((slips == null) || (slips.size() == 0)) {
			return new LinkedList();
		}

		for (Slip slip : slips) {
			for (SWK_DTL dtl : slip.getDetails()) {
				// Tax is added into the amount fields of the caller's slips before checking; for
				// example, amount 1000 with tax 100 becomes 1100. Calling this again on the same
				// slips adds the tax a second time.
				dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(dtl.getSWK_IN_KIN()).add(
					DecimalUtil.avoidNull(dtl.getSWK_IN_ZEI_KIN())));
				dtl.setSWK_KIN(DecimalUtil.avoidNull(dtl.getSWK_KIN()).add(DecimalUtil.avoidNull(dtl.getSWK_ZEI_KIN())));
			}

			// The fleet movement check is forced on for every slip checked here.
			slip.setChecksFleetMvmt(true);

			List<Message> list = checkSlipError(slip);
			// Stops at the first slip that has messages, so later slips are not checked.
			if ((list != null) && (!list.isEmpty())) {
				return list;
			}
		}

		return new LinkedList();
	}

	/**
	 * 伝票チェック
	 *
	 * @param slip 伝票
	 * @return Message群
	 * @throws TException 全てのException
	 */
	public List<Message> checkSlipError(Slip slip) throws TException {

		// Header messages come first; detail messages are appended after them, then fleet messages
		// when the slip asks for that check.
		List<Message> messages = getSlipHeaderChecker().checkHeader(slip);

		// 伝票データのエラーをチェック
		messages.addAll(getJournalDetailChecker().checkDetail(slip));

		// 伝票船舶整合性チェック
		if (slip.isChecksFleetMvmt()) {
			messages.addAll(checkSlipFleetConsistency(slip));
		}

		return messages;
	}

	/**
	 * @return 伝票ヘッダチェッククラス
	 */
	protected HeaderCheck getSlipHeaderChecker() {
		return (HeaderCheck) getComponent(HeaderCheck.class);
	}

	/**
	 * @return 伝票明細チェッククラス
	 */
	public TcJournalDetailCheck getJournalDetailChecker() {
		return (TcJournalDetailCheck) getComponent(TcJournalDetailCheck.class);
	}

	/**
	 * 伝票船舶整合性チェック
	 *
	 * @param slip 伝票
	 * @return Message群
	 * @throws TException 全てのException
	 */
	protected List<Message> checkSlipFleetConsistency(Slip slip) throws TException {

		SlipFleetMovementChecker checker = (SlipFleetMovementChecker) getComponent(SlipFleetMovementChecker.class);
		return checker.checkFleetMovement(slip);

	}

	@Override
	public void lock(SettlementSlipCondition condition) throws TException {
		// 船舶精算伝票のロック
		getDao().lockTcInvoice(condition);

		// 仕訳伝票のロック
		lockSlip(condition);
	}

	/**
	 * 仕訳伝票のロック
	 *
	 * @param condition 条件
	 * @throws TException 例外
	 */
	protected void lockSlip(SettlementSlipCondition condition) throws TException {

		// 精算モード以外の場合、仕訳伝票は生成されないため排他以外処理しない
		if (condition.getTcSlipType() == TCSlipType.ESTIMATED) {
			return;
		}

		SlipManager manager = getSlipManager();

		// Key find
		if (condition.getVesselFeeType() == VesselFeeType.CHARTERAGE_OUT) {
			Slip slip = new Slip();
			slip.setCompany(getCompany());
			slip.setSlipNo(condition.getVoucherNo());
			slip.getHeader().setSWK_DEN_SYU(TC1);
			manager.lock(slip);
		}

		// Invoice find
		if (condition.getVesselFeeType() == VesselFeeType.CHARTERAGE_IN) {
			Slip slip = new Slip();
			slip.setCompany(getCompany());
			slip.setSlipNo(condition.getVoucherNo());
			slip.getHeader().setSWK_DEN_SYU(TC2);
			manager.lock(slip);

			// TC1ある場合、Find
			if (!Util.isNullOrEmpty(condition.getOwnerVoucherNo())) {
				// When the owner company is missing, it is resolved from TCOwner and written back
				// into the condition; the owner slip is locked only if a company is found.
				if (Util.isNullOrEmpty(condition.getOwnerKaiCode())) {
					// Key会社コード探す
					TCOwner owner = getTcOwner(condition.getCompanyCode(), condition.getChartererCode());
					if (owner != null) {
						condition.setOwnerKaiCode(owner.getOWNER_KAI_CODE());
					}
				}
				if (!Util.isNullOrEmpty(condition.getOwnerKaiCode())) {
					slip = new Slip();
					slip.setCompanyCode(condition.getOwnerKaiCode());
					slip.setSlipNo(condition.getOwnerVoucherNo());
					slip.getHeader().setSWK_DEN_SYU(TC1);
					manager.lock(slip);
				}
			}
		}

		// 手数料伝票ある場合、Find
		String brokerageVoucherNo = getBrokerageCode(condition);
		if (brokerageVoucherNo != null) {
			Slip slip = new Slip();
			slip.setCompany(getCompany());
			slip.setSlipNo(brokerageVoucherNo);
			slip.getHeader().setSWK_DEN_SYU(BROKERAGE);
			manager.lock(slip);
		}
	}

	@Override
	public void unlock(SettlementSlipCondition condition) throws TException {
		// 船舶精算伝票のロック解除
		getDao().unlockTcInvoice(condition);

		// 伝票のロック解除
		unlockSlip(condition);
	}

	/**
	 * 仕訳伝票のロック解除
	 *
	 * @param condition 検索条件
	 * @throws TException 例外処理
	 */
	protected void unlockSlip(SettlementSlipCondition condition) throws TException {

		// 精算モード以外の場合、仕訳伝票は生成されないため排他以外処理しない
		if (condition.getTcSlipType() == TCSlipType.ESTIMATED) {
			return;
		}

		SlipManager manager = getSlipManager();

		// Key find
		if (condition.getVesselFeeType() == VesselFeeType.CHARTERAGE_OUT) {
			Slip slip = new Slip();
			slip.setCompany(getCompany());
			slip.setSlipNo(condition.getVoucherNo());
			slip.getHeader().setSWK_DEN_SYU(TC1);
			manager.unlock(slip);
		}

		// Invoice find
		if (condition.getVesselFeeType() == VesselFeeType.CHARTERAGE_IN) {
			Slip slip = new Slip();
			slip.setCompany(getCompany());
			slip.setSlipNo(condition.getVoucherNo());
			slip.getHeader().setSWK_DEN_SYU(TC2);
			manager.unlock(slip);

			// TC1ある場合、Find
			if (!Util.isNullOrEmpty(condition.getOwnerVoucherNo())) {
				String ownerKaiCode = condition.getOwnerKaiCode();
				// Resolves the owner company the same way lockSlip does, but keeps it in a local
				// variable and leaves the condition unchanged.
				if (Util.isNullOrEmpty(ownerKaiCode)) {
					// Key会社コード探す
					TCOwner owner = getTcOwner(condition.getCompanyCode(), condition.getChartererCode());
					if (owner != null) {
						ownerKaiCode = owner.getOWNER_KAI_CODE();
					}
				}
				if (!Util.isNullOrEmpty(ownerKaiCode)) {
					slip = new Slip();
					slip.setCompanyCode(ownerKaiCode);
					slip.setSlipNo(condition.getOwnerVoucherNo());
					slip.getHeader().setSWK_DEN_SYU(TC1);
					manager.unlock(slip);
				}
			}
		}

		// 手数料伝票ある場合、Find
		String brokerageVoucherNo = getBrokerageCode(condition);
		if (brokerageVoucherNo != null) {
			Slip slip = new Slip();
			slip.setCompany(getCompany());
			slip.setSlipNo(brokerageVoucherNo);
			slip.getHeader().setSWK_DEN_SYU(BROKERAGE);
			manager.unlock(slip);
		}
	}

	/**
	 * TC_OWNERから会社コードを取得
	 *
	 * @param kaiCode 会社コード
	 * @param triCode 取引先コード
	 * @return TC_OWNRクラス
	 * @throws TException 例外処理
	 */
	protected TCOwner getTcOwner(String kaiCode, String triCode) throws TException {
		TCOwnerCondition condition = new TCOwnerCondition();
		condition.setCompanyCode(kaiCode);
		condition.setOwnerCode(triCode);
		TCOwnerManager manager = (TCOwnerManager) getComponent(TCOwnerManager.class);

		return manager.getTcOwner(condition);
	}

	/**
	 * 手数料伝票番号取得
	 *
	 * @param condition 条件
	 * @return 手数料伝票番号
	 * @throws TException 例外処理
	 */
	protected String getBrokerageCode(SettlementSlipCondition condition) throws TException {
		// Takes the first stored brokerage row's number, or null when no rows exist.
		List<TC_DTL_BROKERAGE> list = getDao().getTC_DTL_BROKERAGE(condition);
		if ((list != null) && (!list.isEmpty())) {
			return list.get(0).getVOUCHER_NO_BROKERAGE();
		}

		return null;
	}

	@Override
	public SettlementSlip get(SettlementSlipCondition oldCondition, SettlementSlipCondition condition,
		boolean isModify) throws TException {

		// 今までカーソル当てているデータのロックを外す。
		if (oldCondition != null) {
			// Releases the locks of the previously selected invoice before loading the new one.
			unlock(oldCondition);
		}

		SettlementSlip bean = getDao().get(condition, isModify);

		// A missing invoice or header ends in I00022 with the requested voucher number.
		if ((bean != null) && (bean.getHeader() != null)) {
			// 修正モード場合
			if (isModify) {
				// TC1伝票チェック
				if (!Util.isNullOrEmpty(bean.getOwnerSlipNo())) {
					// The owner slip is looked up in the owner's company, or in the invoice
					// company when there is no owner record. It must exist (else I00022) and be in
					// ENTRY, FIELD_DENY or DENY (else W01122); this check runs before anything is
					// locked.
					TC_HDR h = bean.getHeader();
					TCOwner owner = getTcOwner(h.getKAI_CODE(), h.getCHARTERER_CODE());

					// 伝票状態が登録・差戻し以外の場合エラー
					Slip slip = getSlip(owner == null ? h.getKAI_CODE() : owner.getOWNER_KAI_CODE(), bean
						.getOwnerSlipNo());
					if (slip == null) {
						throw new TException("I00022", new Object[] { bean.getOwnerSlipNo() });
					}

					switch (slip.getHeader().getSlipState()) {
						case ENTRY:
						case FIELD_DENY:
						case DENY:
							break;
						default:
							throw new TException("W01122");
					}

					// ロック用に会社コードを保持
					condition.setOwnerKaiCode(owner == null ? h.getKAI_CODE() : owner.getOWNER_KAI_CODE());
					condition.setOwnerVoucherNo(bean.getOwnerSlipNo());
				}

				// ロックする
				lock(condition);

				// Linkしてるスケジュールデータ取得
				List<TC_CTRT_SCHEDULE_DTL> scheduleList = getLinkSchedule(bean.getSlipNo(), bean.getSlipDate());
				bean.setScheduleList(scheduleList);
				if (scheduleList != null && !scheduleList.isEmpty()) {
					// The contract is taken only from the first linked schedule.
					bean.setScheduleTcContract(getLinkScheduleTcContract(scheduleList.get(0)));
				}
			}

			return bean;
		}

		throw new TException("I00022", new Object[] { condition.getVoucherNo() });
	}

	@Override
	public void delete(SettlementSlip bean) throws TException {
		// Only settlements have adjustments and posted slips to remove; the invoice rows are
		// deleted in every case.
		if (TCSlipType.SETTLEMENT == TCSlipType.get(bean.getHeader().getSA_KBN())) {

			getDao().removeAdjustment(bean);

			// 計上時の伝票削除
			deleteSlip(bean, true, true);
		}

		getDao().delete(bean);
	}

	@Override
	public void update(SettlementSlip bean) throws TException {
		SettlementSlipDao dao = getDao();

		// Only deletes the stored rows; entryTcInvoice inserts the full invoice again afterwards.
		dao.delete(bean);
	}

	/**
	 * 計上時の伝票削除
	 *
	 * @param bean 精算伝票
	 * @param rev 仕訳伝票削除時の指定
	 * @param del 仕訳伝票削除時の指定
	 * @throws TException 例外処理
	 */

	protected void deleteSlip(SettlementSlip bean, boolean rev, boolean del) throws TException {
		try {
			// 見積時は、作成された仕訳伝票が無いため処理なし
			if (bean.getHeader().getSA_KBN() == TCSlipType.ESTIMATED.value) {
				return;
			}

			SlipManager manager = getSlipManager();

			String brokerDenNo = null;

			TC_HDR header = bean.getHeader();

			// キー伝票
			if (VesselFeeType.CHARTERAGE_OUT == VesselFeeType.get(header.getBR_KBN())) {
				// 伝票削除
				manager.delete(header.getVOUCHER_NO(), TC1, rev, del);
			} else {
				// インボイス
				manager.delete(header.getVOUCHER_NO(), TC2, rev, del);
				// 経費
				if (!Util.isNullOrEmpty(header.getOW_VOUCHER_NO())) {
					manager.delete(header.getOW_VOUCHER_NO(), TC1, rev, del);
				}
			}

			// 手数料伝票
			if ((bean.getBrokerageList() != null) && (bean.getBrokerageList().size() > 0)) {
				// The brokerage slip number is taken from the first brokerage row.
				brokerDenNo = bean.getBrokerageList().get(0).getVOUCHER_NO_BROKERAGE();
			}

			if (!Util.isNullOrEmpty(brokerDenNo)) {
				manager.delete(brokerDenNo, BROKERAGE, rev, del);
			}

			// その他明細に紐付く残高のロック解除
			BalanceManager bm = (BalanceManager) getComponent(BalanceManager.class);
			// Releases the balance lock held by each "other" line; when a line has both, its AP
			// balance wins over AR.
			for (TC_DTL_OTHERS otherData : bean.getOthersList()) {

				if (!Util.isNullOrEmpty(otherData.getApZan())) {
					// 残高データロック解除
					BalanceCondition condition = new BalanceCondition();
					condition.setSlipNo(otherData.getApZan().getZAN_DEN_NO());
					condition.setSlipLineNo(otherData.getApZan().getZAN_GYO_NO());

					bm.unlockApBalance(condition);
				} else if (!Util.isNullOrEmpty(otherData.getArZan())) {

					BalanceCondition condition = new BalanceCondition();
					condition.setSlipNo(otherData.getArZan().getZAN_SEI_DEN_NO());
					condition.setSlipLineNo(otherData.getArZan().getZAN_SEI_GYO_NO());

					bm.unlockArBalance(condition);
				}
			}

			// 対象伝票の残高消込情報をクリアする。
			BalanceCondition condition = new BalanceCondition();
			// Clears AR and AP erase info keyed by the invoice number and company.
			condition.setEraseSlipNo(header.getVOUCHER_NO());
			condition.setCompanyCode(header.getKAI_CODE());
			bm.clearArBalance(condition);
			bm.clearApBalance(condition);

			// コード排他を解除する
			CodeExclusiveManager codeExManager = (CodeExclusiveManager) getComponent(CodeExclusiveManager.class);
			codeExManager.cancelExclude();

		} catch (TException e) {
			throw e;
		} catch (Exception e) {
			// Any other exception is wrapped in a TException.
			throw new TException(e);
		}
	}

	@Override
	public Map<String, byte[]> getReport(StatementOfAccountCondition condition) throws TException {
		List<StatementOfAccountBook> list = getReportData(condition);

		// No data gives null, not an empty map.
		if ((list == null) || (list.isEmpty())) {
			return null;
		}

		ImageMasterManager imManager = (ImageMasterManager) getComponent(ImageMasterManager.class);
		List<TcImgMst> imList = imManager.getData();

		Map<String, byte[]> map = new HashMap();
		for (StatementOfAccountBook book : list) {
			if (imList != null) {
				// Logo and signature are picked by list position, using each ImgUseType's value as
				// the index.
				book.setLogoImage(ImageIconUtil.toImageIcon(imList.get(ImgUseType.TC_SOA_PDF_LOGO.value()).getImg()));
				book.setSignImage(ImageIconUtil.toImageIcon(imList.get(ImgUseType.TC_SOA_PDF_SIGN.value()).getImg()));
			}

			// Each book is rendered in the user's language and stored under its PDF name; a later
			// book with the same name replaces the earlier one.
			StatementOfAccountLayout layout = new StatementOfAccountLayout(getUser().getLanguage());
			byte[] data = layout.getReport(book, false);
			map.put(book.getPdfName(), data);
		}

		return map;
	}

	/**
	 * 報告書のデータを取得する
	 *
	 * @param condition 条件
	 * @return 報告書のデータ
	 * @throws TException 全ての例外
	 */
	public List<StatementOfAccountBook> getReportData(StatementOfAccountCondition condition) throws TException {
		StatementOfAccountDao dao = (StatementOfAccountDao) getComponent(StatementOfAccountDao.class);

		List<StatementOfAccountBook> list = dao.get(condition);

		return list;
	}

	@Override
	public List<TC_HDR> getHdrDataList(SettlementSlipCondition condition) throws TException {
		return getDao().getHdrDataList(condition);
	}

	@Override
	public Company getOwnerCompany(String company, String ownerCode) throws TException {
		return null;
	}

	@Override
	public void unlockAll(List<String> slipTypeList, SettlementSlipCondition condition) throws TException {
		// 精算伝票の排他解除
		unlock(condition);

		// 仕訳伝票の解除
		SlipExclusiveManager slipExManager = (SlipExclusiveManager) getComponent(SlipExclusiveManager.class);
		slipExManager.unLockAll(slipTypeList);

	}

	@Override
	public Map preview(SettlementSlip bean, List<Slip> slips) throws TException {
		Map<String, byte[]> reportMap = new TreeMap();

		TCControl tcCtrl = bean.getTcControl();

		TC_HDR hdr = bean.getHeader();

		List<Slip> slipList = new ArrayList();

		SlipManager sm = getSlipManager();

		AccountConfig ac = getCompany().getAccountConfig();

		// A count of 0 stays 0, and any other count is lowered by one; for example, 5 becomes 4.
		int updateCount = Util.avoidNullAsInt(hdr.getUPD_CNT()) == 0 ? 0 : hdr.getUPD_CNT() - 1;

		for (Slip slip : slips) {
			slip.getHeader().setSWK_UPD_CNT(updateCount);

			// Key and functional currency come from the company account config; the slip
			// currency's decimals come from the invoice header.
			slip.getHeader().setKEY_CUR_CODE(ac.getKeyCurrency().getCode());
			slip.getHeader().setKEY_CUR_DEC_KETA(ac.getKeyCurrency().getDecimalPoint());
			slip.getHeader().setFUNC_CUR_CODE(ac.getFunctionalCurrency().getCode());
			slip.getHeader().setFUNC_CUR_DEC_KETA(ac.getFunctionalCurrency().getDecimalPoint());

			slip.getHeader().setSWK_CUR_DEC_KETA(hdr.getDecimalPoint());

			String slipNo = slip.getSlipNo();
			String customerCode = Util.avoidNull(slip.getHeader().getSWK_TRI_CODE());
			for (SWK_DTL dtl : slip.getDetails()) {

				// Lines whose customer matches the header customer take the header's customer
				// names.
				if (customerCode.equals(dtl.getSWK_TRI_CODE())) {
					dtl.setSWK_TRI_NAME(slip.getHeader().getSWK_TRI_NAME());
					dtl.setSWK_TRI_NAME_S(slip.getHeader().getSWK_TRI_NAME_S());
				}

				// Same "<dummy>" handling as entrySlip, except that only the management object is
				// cleared here and the code is kept.
				if ("<dummy>".equals(dtl.getSWK_DEN_NO())) {
					dtl.setSWK_DEN_NO(slipNo);

					if (tcCtrl.isVesselManagement1()) {
						dtl.setManagement1(null);
					} else if (tcCtrl.isVesselManagement2()) {
						dtl.setManagement2(null);
					} else if (tcCtrl.isVesselManagement3()) {
						dtl.setManagement3(null);
					} else if (tcCtrl.isVesselManagement4()) {
						dtl.setManagement4(null);
					} else if (tcCtrl.isVesselManagement5()) {
						dtl.setManagement5(null);
					} else if (tcCtrl.isVesselManagement6()) {
						dtl.setManagement6(null);
					}
				}
			}

			if (Util.isNullOrEmpty(slip.getHeader().getSWK_DEN_NO())) {
				// An empty header number is replaced with the marker "SlipNo" for buildSlip; built
				// slips that still carry it are reset to null below and given updateCount.
				slip.getHeader().setSWK_DEN_NO("SlipNo");
			}

			List<Slip> list = sm.buildSlip(slip);

			for (Slip one : list) {

				if ("SlipNo".equals(one.getHeader().getSWK_DEN_NO())) {
					one.getHeader().setSWK_DEN_NO(null);
					one.getHeader().setSWK_UPD_CNT(updateCount);
				}

				// Each built slip keeps only its key-currency lines.
				one.setDetails(one.getDetails(CurrencyType.KEY));

				setupPreviewDetails(one);

				setupManagementInfo(one);

				// Appends the word CTC0001 to the source slip's type name; String.valueOf turns a
				// null name into "null".
				one.getHeader().setSWK_DEN_SYU_NAME_K(
					new StringBuilder(String.valueOf(slip.getHeader().getSWK_DEN_SYU_NAME_K()))//
						.append(getWord("CTC0001"))//
						.toString());
			}

			slipList.addAll(list);
		}

		// One report covers all slips; null becomes an empty array under the key "preview".
		byte[] reportByte = sm.getReport(slipList);

		reportMap.put("preview", reportByte == null ? new byte[0] : reportByte);

		return reportMap;
	}

	/**
	 * 会社、部門、勘定科目、補助、内訳、税区分、通貨の情報を付加する。<br>
	 *
	 * @param slip 仕訳
	 * @return 仕訳
	 * @throws TException
	 */
	public Slip setupPreviewDetails(Slip slip) throws TException {

		List<SWK_DTL> dtlList = slip.getDetails();

		CompanyManager compMng = (CompanyManager) getComponent(CompanyManager.class);
		DepartmentManager deptMng = (DepartmentManager) getComponent(DepartmentManager.class);
		ItemManager itemMng = (ItemManager) getComponent(ItemManager.class);
		ConsumptionTaxManager taxMng = (ConsumptionTaxManager) getComponent(ConsumptionTaxManager.class);
		CurrencyManager curMng = (CurrencyManager) getComponent(CurrencyManager.class);

		CompanySearchCondition compCon = new CompanySearchCondition();
		DepartmentSearchCondition deptCon = new DepartmentSearchCondition();
		ItemSearchCondition kmkCon = new ItemSearchCondition();
		SubItemSearchCondition hkmCon = new SubItemSearchCondition();
		DetailItemSearchCondition ukmCon = new DetailItemSearchCondition();
		ConsumptionTaxSearchCondition taxCon = new ConsumptionTaxSearchCondition();
		CurrencySearchCondition curCon = new CurrencySearchCondition();

		// 取得したマスタを保存しておくMap
		Map<String, Company> compMap = new TreeMap<>();
		Map<String, Department> deptMap = new TreeMap<>();
		Map<String, Item> itemMap = new TreeMap<>();
		Map<String, ConsumptionTax> taxMap = new TreeMap<>();
		Map<String, Currency> curMap = new TreeMap<>();

		String KEY_SEP = "<>";

		// ヘッダも対象にする
		SWK_HDR h = slip.getHeader();

		// 会社
		String kCompany = h.getKAI_CODE();

		// The header's receiving department is resolved in the header's company.
		String dept = h.getSWK_UKE_DEP_CODE();

		if (!Util.isNullOrEmpty(dept)) {

			Department department = deptMap.get(kCompany + KEY_SEP + dept);
			if (department == null) {

				deptCon.setCompanyCode(kCompany);

				deptCon.setCode(dept);
				List<Department> depts = deptMng.get(deptCon);
				if (!depts.isEmpty()) {
					department = depts.get(0);
					deptMap.put(kCompany + KEY_SEP + dept, department);
				}
			}

			h.setSWK_UKE_DEP_CODE(department.getCode());
			h.setSWK_UKE_DEP_NAME(department.getName());
			h.setSWK_UKE_DEP_NAME_S(department.getNames());
		}

		for (SWK_DTL dtl : dtlList) {

			String kCompany1 = dtl.getKAI_CODE();

			// 会社
			if (!Util.isNullOrEmpty(kCompany1)) {

				// A code with no master record leaves the variable null, so that line gets null.
				Company company = compMap.get(kCompany1);

				if (company == null) {
					compCon.setCode(kCompany1);
					List<Company> companys = compMng.get(compCon);
					if (!companys.isEmpty()) {
						company = companys.get(0);
						compMap.put(kCompany1, company);
					}
				}
				dtl.setAppropriateCompany(company);
			}

			String dept1 = dtl.getSWK_DEP_CODE();

			// 部門
			if (!Util.isNullOrEmpty(dept1)) {

				Department department = deptMap.get(kCompany1 + KEY_SEP + dept1);
				if (department == null) {

					deptCon.setCompanyCode(kCompany1);

					deptCon.setCode(dept1);
					List<Department> depts = deptMng.get(deptCon);
					if (!depts.isEmpty()) {
						department = depts.get(0);
						deptMap.put(kCompany1 + KEY_SEP + dept1, department);
					}
				}

				dtl.setDepartment(department);
			}

			String kmk = dtl.getSWK_KMK_CODE();
			String hkm = dtl.getSWK_HKM_CODE();
			String ukm = dtl.getSWK_UKM_CODE();

			// 勘定科目
			if (!Util.isNullOrEmpty(kmk)) {
				Item item;
				// 内訳コードが有り
				if (!Util.isNullOrEmpty(ukm)) {

					item = itemMap.get(kCompany1 + KEY_SEP + kmk + KEY_SEP + hkm + KEY_SEP + ukm);
					if (item == null) {
						ukmCon.setCompanyCode(kCompany1);
						ukmCon.setItemCode(kmk);
						ukmCon.setSubItemCode(hkm);
						ukmCon.setCode(ukm);
						List<Item> items = itemMng.get(ukmCon);
						if (!items.isEmpty()) {
							item = items.get(0);
							itemMap.put(kCompany1 + KEY_SEP + kmk + KEY_SEP + hkm + KEY_SEP + ukm, item);
						}
					}
				} else if (!Util.isNullOrEmpty(hkm)) {
					item = itemMap.get(kCompany1 + KEY_SEP + kmk + KEY_SEP + hkm);
					if (item == null) {

						hkmCon.setCompanyCode(kCompany1);
						hkmCon.setItemCode(kmk);
						hkmCon.setCode(hkm);
						List<Item> items = itemMng.get(hkmCon);
						if (!items.isEmpty()) {
							item = items.get(0);
							itemMap.put(kCompany1 + KEY_SEP + kmk + KEY_SEP + hkm, item);
						}
					}
				} else {
					item = itemMap.get(kCompany1 + KEY_SEP + kmk);
					if (item == null) {
						kmkCon.setCompanyCode(kCompany1);
						kmkCon.setCode(kmk);
						List<Item> items = itemMng.get(kmkCon);
						if (!items.isEmpty()) {
							item = items.get(0);
							itemMap.put(kCompany1 + KEY_SEP + kmk, item);
						}
					}
				}

				dtl.setItem(item);
			}

			String zei = dtl.getSWK_ZEI_CODE();

			// 税区分
			if (!Util.isNullOrEmpty(zei)) {

				ConsumptionTax tax = taxMap.get(kCompany1 + KEY_SEP + zei);

				if (tax == null) {
					taxCon.setCompanyCode(kCompany1);
					taxCon.setCode(zei);
					List<ConsumptionTax> taxs = taxMng.get(taxCon);
					if (!taxs.isEmpty()) {
						tax = taxs.get(0);
						taxMap.put(kCompany1 + KEY_SEP + zei, tax);
					}
				}

				dtl.setTax(tax);
			}

			String cur = dtl.getSWK_CUR_CODE();

			// 通貨
			if (!Util.isNullOrEmpty(cur)) {

				Currency currency = curMap.get(kCompany1 + KEY_SEP + cur);

				if (currency == null) {
					curCon.setCompanyCode(kCompany1);
					curCon.setCode(cur);
					List<Currency> curs = curMng.get(curCon);
					if (!curs.isEmpty()) {
						currency = curs.get(0);
						curMap.put(kCompany1 + KEY_SEP + cur, currency);
					}
				}

				dtl.setCurrency(currency);
			}
		}

		// An unnumbered slip has no stored balances, so the method returns here.
		if (Util.isNullOrEmpty(slip.getSlipNo())) {
			return slip;
		}

		// 残高データの取得
		BalanceManager blanceMng = (BalanceManager) getComponent(BalanceManager.class);
		BalanceCondition blCon = new BalanceCondition();
		blCon.setCompanyCode(slip.getCompanyCode());
		blCon.setEraseSlipNo(slip.getSlipNo());

		// 1:1用Map作成
		Map<Integer, SWK_DTL> indexMap = new HashMap<>(slip.getDetailCount());
		for (SWK_DTL dtl : slip.getDetails()) {
			indexMap.put(dtl.getSWK_GYO_NO(), dtl);
		}

		// 対応する明細に残高情報をセット
		List<AP_ZAN> apList = blanceMng.getApBalance(blCon);
		for (AP_ZAN zan : apList) {

			int lineNo = zan.getZAN_SIHA_GYO_NO();

			if (indexMap.get(lineNo) != null) {
				indexMap.get(lineNo).setAP_ZAN(zan);
			}
		}

		List<AR_ZAN> arList = blanceMng.getArBalance(blCon);
		for (AR_ZAN zan : arList) {

			int lineNo = zan.getZAN_KESI_GYO_NO();

			if (indexMap.get(lineNo) != null) {
				indexMap.get(lineNo).setAR_ZAN(zan);
			}
		}

		// BS明細をセット
		for (SWK_DTL dtl : slip.getDetails()) {
			// setupBsDetails works on the whole slip and runs once for each line whose BS detail
			// carries a slip number.
			if (Util.isNullOrEmpty(dtl.getBsDetail()) == false && Util.isNullOrEmpty(dtl.getBsDetail().getSWK_DEN_NO()) == false) {
				SlipLogic logic = getSlipManager().getSlipLogic(slip.getSlipType());
				logic.setupBsDetails(slip);
			}
		}

		return slip;
	}

	/**
	 * 伝票マネージャ取得
	 *
	 * @return 伝票マネージャ
	 */
	protected SlipManager getSlipManager() {
		return (SlipManager) getComponent(SlipManager.class);
	}

	/**
	 * nullチェック<br>
	 * nullの場合はゼロに変換<br>
	 *
	 * @param value1 金額
	 *
	 * @return 金額
	 */
	protected BigDecimal getBigDecimal(BigDecimal value1) {
		// Returns the value as given, or zero when it is null.
		return DecimalUtil.toBigDecimalNVL(value1);
	}

	/**
	 * 管理コード名取得
	 *
	 * @param slip 伝票情報
	 * @throws TException 例外処理
	 */
	protected void setupManagementInfo(Slip slip) throws TException {

		List<SWK_DTL> dtlList = slip.getDetails();

		Management1Manager knr1 = (Management1Manager) getComponent(Management1Manager.class);
		Management2Manager knr2 = (Management2Manager) getComponent(Management2Manager.class);
		Management3Manager knr3 = (Management3Manager) getComponent(Management3Manager.class);
		Management4Manager knr4 = (Management4Manager) getComponent(Management4Manager.class);
		Management5Manager knr5 = (Management5Manager) getComponent(Management5Manager.class);
		Management6Manager knr6 = (Management6Manager) getComponent(Management6Manager.class);
		CustomerManager customer = (CustomerManager) getComponent(CustomerManager.class);

		Management1SearchCondition knr1Condition = new Management1SearchCondition();
		Management2SearchCondition knr2Condition = new Management2SearchCondition();
		Management3SearchCondition knr3Condition = new Management3SearchCondition();
		Management4SearchCondition knr4Condition = new Management4SearchCondition();
		Management5SearchCondition knr5Condition = new Management5SearchCondition();
		Management6SearchCondition knr6Condition = new Management6SearchCondition();
		CustomerSearchCondition triCondition = new CustomerSearchCondition();

		// 取得したマスタを保存しておく
		Map<String, Management1> knr1Map = new TreeMap<>();
		Map<String, Management2> knr2Map = new TreeMap<>();
		Map<String, Management3> knr3Map = new TreeMap<>();
		Map<String, Management4> knr4Map = new TreeMap<>();
		Map<String, Management5> knr5Map = new TreeMap<>();
		Map<String, Management6> knr6Map = new TreeMap<>();
		Map<String, Customer> triMap = new TreeMap<>();

		// 会社コード
		knr1Condition.setCompanyCode(slip.getCompanyCode());
		knr2Condition.setCompanyCode(slip.getCompanyCode());
		knr3Condition.setCompanyCode(slip.getCompanyCode());
		knr4Condition.setCompanyCode(slip.getCompanyCode());
		knr5Condition.setCompanyCode(slip.getCompanyCode());
		knr6Condition.setCompanyCode(slip.getCompanyCode());
		triCondition.setCompanyCode(slip.getCompanyCode());

		String code = null;

		for (SWK_DTL dtl : dtlList) {

			// マスタから取得し、保存する。
			code = dtl.getSWK_KNR_CODE_1();
			if (!Util.isNullOrEmpty(code)) {
				// When no master record is found, the line is given null; this holds for all six
				// management codes and the customer.
				Management1 management1 = knr1Map.get(code);
				if (management1 == null) {
					knr1Condition.setCode(code);
					List<Management1> list = knr1.get(knr1Condition);
					if (!list.isEmpty()) {
						management1 = list.get(0);
						knr1Map.put(code, management1);

					}
				}
				dtl.setManagement1(management1);
			}

			code = dtl.getSWK_KNR_CODE_2();
			if (!Util.isNullOrEmpty(code)) {
				Management2 management2 = knr2Map.get(code);
				if (management2 == null) {
					knr2Condition.setCode(code);
					List<Management2> list = knr2.get(knr2Condition);
					if (!list.isEmpty()) {
						management2 = list.get(0);
						knr2Map.put(code, management2);
					}
				}
				dtl.setManagement2(management2);
			}

			code = dtl.getSWK_KNR_CODE_3();
			if (!Util.isNullOrEmpty(code)) {
				Management3 management3 = knr3Map.get(code);
				if (management3 == null) {
					knr3Condition.setCode(code);
					List<Management3> list = knr3.get(knr3Condition);
					if (!list.isEmpty()) {
						management3 = list.get(0);
						knr3Map.put(code, management3);
					}
				}
				dtl.setManagement3(management3);
			}

			code = dtl.getSWK_KNR_CODE_4();
			if (!Util.isNullOrEmpty(code)) {
				Management4 management4 = knr4Map.get(code);
				if (management4 == null) {
					knr4Condition.setCode(code);
					List<Management4> list = knr4.get(knr4Condition);
					if (!list.isEmpty()) {
						management4 = list.get(0);
						knr4Map.put(code, management4);
					}
				}
				dtl.setManagement4(management4);
			}

			code = dtl.getSWK_KNR_CODE_5();
			if (!Util.isNullOrEmpty(code)) {
				Management5 management5 = knr5Map.get(code);
				if (management5 == null) {
					knr5Condition.setCode(code);
					List<Management5> list = knr5.get(knr5Condition);
					if (!list.isEmpty()) {
						management5 = list.get(0);
						knr5Map.put(code, management5);
					}
				}
				dtl.setManagement5(management5);
			}

			code = dtl.getSWK_KNR_CODE_6();
			if (!Util.isNullOrEmpty(code)) {
				Management6 management6 = knr6Map.get(code);
				if (management6 == null) {
					knr6Condition.setCode(code);
					List<Management6> list = knr6.get(knr6Condition);
					if (!list.isEmpty()) {
						management6 = list.get(0);
						knr6Map.put(code, management6);
					}
				}
				dtl.setManagement6(management6);
			}

			code = dtl.getSWK_TRI_CODE();
			if (!Util.isNullOrEmpty(code)) {
				Customer tri = triMap.get(code);
				if (tri == null) {
					triCondition.setCode(code);
					List<Customer> list = customer.get(triCondition);
					if (!list.isEmpty()) {
						tri = list.get(0);
						triMap.put(code, tri);
					}
				}
				dtl.setCustomer(tri);
			}
		}
	}

	@Override
	public List<TC_HDR> getTcHdrList(SettlementSlipCondition condition) throws TException {
		return getDao().getTcHdrList(condition);
	}

	/**
	 * @return SettlementSlipDao
	 */
	protected SettlementSlipDao getDao() {
		return (SettlementSlipDao) getComponent(SettlementSlipDao.class);
	}

	@Override
	public Integer getTimeCountInDiff() throws TException {
		try {
			// A value of "0" returns at once; any value that cannot be parsed, including a missing
			// property, falls into the catch and gives 0. For example, "9" gives 9 and "abc" gives
			// 0.
			String value = Util.avoidNull(ServerConfig.getProperty("trans.TC0030.local.timediff"));
			return "0".equals(value) ? 0 : Integer.parseInt(value);
		} catch (Exception ex) {
			// エラーの場合0
			return 0;
		}
	}
}
