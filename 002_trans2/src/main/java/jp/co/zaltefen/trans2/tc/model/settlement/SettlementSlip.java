/*
 * Holds one settlement slip: a TC_HDR header, six detail lists (hire, off-hire, commission,
 * brokerage, others, bunker), slip type codes, flags, and optional schedule and contract data.
 * After rows are edited, three maintenance methods bring them into line. synchDetails copies the
 * header's key and audit fields into every row. syncRowNo gives detail numbers to rows marked -1,
 * or renumbers all rows. syncLinkedRow rewrites ORG_DTL_NO links from hire and off-hire row KEYs
 * to their current DTL_NO, so it gives final numbers only when called after syncRowNo.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;

/**
 * 精算伝票モデル
 */
public class SettlementSlip extends TransferBase implements Cloneable {

	/** 擬似伝票明細のvoucherNo */
	public static final String DUMMY_SLIP_NO = "<dummy>";

	/** 仲介手数料伝票区分 */
	protected String brokerageSlipSystemType = null;

	/** 伝票区分 */
	protected String slipSystemType = null;

	/** 買掛伝票種別コード */
	protected String apSlipTypeCode = null;

	/** 一般伝票種別コード */
	protected String glSlipTypeCode = null;

	/** 売掛伝票種別コード */
	protected String arSlipTypeCode = null;

	/** 精算伝票ヘッダ */
	protected TC_HDR header = null;

	/** 傭船リスト */
	protected List<TC_DTL_HIRE> hireList = null;

	/** オフハイアリスト */
	protected List<TC_DTL_OFF_HIRE> offHireList = null;

	/** コミッション/その他コミッションリスト */
	protected List<TC_DTL_CMMN> cmmnList = null;

	/** 仲介手数料リスト */
	protected List<TC_DTL_BROKERAGE> brokerageList = null;

	/** 他精算リスト */
	protected List<TC_DTL_OTHERS> othersList = null;

	/** バンカーリスト */
	protected List<TC_DTL_BUNKER> bunkerList = null;

	/** 非為替 */
	protected boolean nonExchange = false;

	/** チェックメッセージを表示するか */
	protected boolean showCheckMessage = false;

	/** ＴＣ管理マスタ **/
	protected TCControl tcControl = null;

	/** オーナー側への協力フラグ */
	private boolean ownerCooperation;

	/** 傭船スケジュールリスト */
	protected List<TC_CTRT_SCHEDULE_DTL> scheduleList = null;

	/** スケジュールの傭船契約 */
	protected TcContract scheduleTcContract = null;

	/**
	 * インスタンス作成
	 */
	public SettlementSlip() {
		// The header and all six detail lists start non-null and empty, while scheduleList and
		// scheduleTcContract stay null until set. clearList calls clear() on each list without a
		// null check, so it throws NullPointerException if a setter has been given null.
		header = new TC_HDR();

		hireList = new LinkedList<TC_DTL_HIRE>();
		offHireList = new LinkedList<TC_DTL_OFF_HIRE>();
		cmmnList = new LinkedList<TC_DTL_CMMN>();
		brokerageList = new LinkedList<TC_DTL_BROKERAGE>();
		othersList = new LinkedList<TC_DTL_OTHERS>();
		bunkerList = new LinkedList<TC_DTL_BUNKER>();
	}

	/**
	 * Get 仲介手数料伝票区分
	 * 
	 * @return String 仲介手数料伝票区分
	 */
	public String getBorkerageSlipSystemType() {
		return brokerageSlipSystemType;
	}

	/**
	 * Set 仲介手数料伝票区分
	 * 
	 * @param brokerageSlipSystemType 仲介手数料伝票区分
	 */
	public void setBorkerageSlipSystemType(String brokerageSlipSystemType) {
		this.brokerageSlipSystemType = brokerageSlipSystemType;
	}

	/**
	 * Get 伝票区分
	 * 
	 * @return String 伝票区分
	 */
	public String getSlipSystemType() {
		return slipSystemType;
	}

	/**
	 * Set 伝票区分
	 * 
	 * @param slipSystemType 伝票区分
	 */
	public void setSlipSystemType(String slipSystemType) {
		this.slipSystemType = slipSystemType;
	}

	/**
	 * Get 買掛伝票種別コード
	 * 
	 * @return String 買掛伝票種別コード
	 */
	public String getAPSlipTypeCode() {
		return apSlipTypeCode;
	}

	/**
	 * Set 買掛伝票種別コード
	 * 
	 * @param apSlipTypeCode 買掛伝票種別コード
	 */
	public void setAPSlipTypeCode(String apSlipTypeCode) {
		this.apSlipTypeCode = apSlipTypeCode;
	}

	/**
	 * Get 一般伝票種別コード
	 * 
	 * @return String 一般伝票種別コード
	 */
	public String getGLSlipTypeCode() {
		return glSlipTypeCode;
	}

	/**
	 * Set 一般伝票種別コード
	 * 
	 * @param glSlipTypeCode 一般伝票種別コード
	 */
	public void setGLSlipTypeCode(String glSlipTypeCode) {
		this.glSlipTypeCode = glSlipTypeCode;
	}

	/**
	 * Get 売掛伝票種別コード
	 * 
	 * @return String 売掛伝票種別コード
	 */
	public String getARSlipTypeCode() {
		return arSlipTypeCode;
	}

	/**
	 * Set 売掛伝票種別コード
	 * 
	 * @param arSlipTypeCode 売掛伝票種別コード
	 */
	public void setARSlipTypeCode(String arSlipTypeCode) {
		this.arSlipTypeCode = arSlipTypeCode;
	}

	/**
	 * Get 精算伝票ヘッダ
	 * 
	 * @return TC_HDR 精算伝票ヘッダ
	 */
	public TC_HDR getHeader() {
		return header;
	}

	/**
	 * Set 精算伝票ヘッダ
	 * 
	 * @param header 精算伝票ヘッダ
	 */
	public void setHeader(TC_HDR header) {
		this.header = header;
	}

	/**
	 * Get 傭船リスト
	 * 
	 * @return List<TC_DTL_HIRE> 傭船リスト
	 */
	public List<TC_DTL_HIRE> getHireList() {
		return hireList;
	}

	/**
	 * Set 傭船リスト
	 * 
	 * @param hireList 傭船リスト
	 */
	public void setHireList(List<TC_DTL_HIRE> hireList) {
		this.hireList = hireList;
	}

	/**
	 * Get オフハイア明細リスト
	 * 
	 * @return List<TC_DTL_OFF_HIRE> オフハイア明細リスト
	 */
	public List<TC_DTL_OFF_HIRE> getOffHireList() {
		return offHireList;
	}

	/**
	 * Set オフハイア明細リスト
	 * 
	 * @param offHireList オフハイア明細リスト
	 */
	public void setOffHireList(List<TC_DTL_OFF_HIRE> offHireList) {
		this.offHireList = offHireList;
	}

	/**
	 * Get コミッション/その他コミッションリスト
	 * 
	 * @return List<TC_DTL_CMMN> コミッション/その他コミッションリスト
	 */
	public List<TC_DTL_CMMN> getCmmnList() {
		return cmmnList;
	}

	/**
	 * Set コミッション/その他コミッションリスト
	 * 
	 * @param cmmnList コミッション/その他コミッションリスト
	 */
	public void setCmmnList(List<TC_DTL_CMMN> cmmnList) {
		this.cmmnList = cmmnList;
	}

	/**
	 * Get 仲介手数料リスト
	 * 
	 * @return List<TC_DTL_BROKERAGE> 仲介手数料リスト
	 */
	public List<TC_DTL_BROKERAGE> getBrokerageList() {
		return brokerageList;
	}

	/**
	 * Set 仲介手数料リスト
	 * 
	 * @param brokerageList 仲介手数料リスト
	 */
	public void setBrokerageList(List<TC_DTL_BROKERAGE> brokerageList) {
		this.brokerageList = brokerageList;
	}

	/**
	 * Get 他精算リスト
	 * 
	 * @return List<TC_DTL_OTHERS> 他精算リスト
	 */
	public List<TC_DTL_OTHERS> getOthersList() {
		return othersList;
	}

	/**
	 * Set 他精算リスト
	 * 
	 * @param othersList 他精算リスト
	 */
	public void setOthersList(List<TC_DTL_OTHERS> othersList) {
		this.othersList = othersList;
	}

	/**
	 * Get バンカーリスト
	 * 
	 * @return List<TC_DTL_BUNKER> バンカーリスト
	 */
	public List<TC_DTL_BUNKER> getBunkerList() {
		return bunkerList;
	}

	/**
	 * Set バンカーリスト
	 * 
	 * @param bunkerList バンカーリスト
	 */
	public void setBunkerList(List<TC_DTL_BUNKER> bunkerList) {
		this.bunkerList = bunkerList;
	}

	/**
	 * Get 非為替
	 * 
	 * @return boolean 非為替
	 */
	public boolean isNonExchange() {
		return nonExchange;
	}

	/**
	 * Set 非為替
	 * 
	 * @param nonExchange 非為替
	 */
	public void setNonExchange(boolean nonExchange) {
		this.nonExchange = nonExchange;
	}

	/**
	 * @return チェックメッセージを表示するか
	 */
	public boolean isShowCheckMessage() {
		return showCheckMessage;
	}

	/**
	 * @param showCheckMessage チェックメッセージを表示するか
	 */
	public void setShowCheckMessage(boolean showCheckMessage) {
		this.showCheckMessage = showCheckMessage;
	}

	/**
	 * @param tcControl
	 */
	public void setTcControl(TCControl tcControl) {
		this.tcControl = tcControl;
	}

	/**
	 * @return tcControl
	 */
	public TCControl getTcControl() {
		return tcControl;
	}

	/**
	 * オーナー側への協力伝票としてセットする。
	 * 
	 * @param ownerCooperation オーナー側への協力フラグ
	 */
	public void setOwnerCooperation(boolean ownerCooperation) {
		this.ownerCooperation = ownerCooperation;
	}

	/**
	 * オーナー側への協力フラグを返す。
	 * 
	 * @return true:オーナー側への協力伝票
	 */
	public boolean isOwnerCooperation() {
		return ownerCooperation;
	}

	/**
	 * Get 傭船スケジュールリスト
	 * 
	 * @return List<TC_CTRT_SCHEDULE_DTL> 傭船スケジュールリスト
	 */
	public List<TC_CTRT_SCHEDULE_DTL> getScheduleList() {
		return scheduleList;
	}

	/**
	 * Set 傭船スケジュールリスト
	 * 
	 * @param scheduleList 傭船スケジュールリスト
	 */
	public void setScheduleList(List<TC_CTRT_SCHEDULE_DTL> scheduleList) {
		this.scheduleList = scheduleList;
	}

	/**
	 * スケジュールの傭船契約を取得
	 * 
	 * @return スケジュールの傭船契約
	 */
	public TcContract getScheduleTcContract() {
		return scheduleTcContract;
	}

	/**
	 * スケジュールの傭船契約をセット
	 * 
	 * @param scheduleTcContract スケジュールの傭船契約
	 */
	public void setScheduleTcContract(TcContract scheduleTcContract) {
		this.scheduleTcContract = scheduleTcContract;
	}

	/**
	 * 伝票番号を取得
	 * 
	 * @return 伝票番号
	 */
	public String getSlipNo() {
		// With no header there is no slip number, so null is returned rather than throwing.
		if (getHeader() != null) {
			return getHeader().getVOUCHER_NO();
		}
		return null;
	}

	/**
	 * 仲介手数料伝票番号を取得
	 * 
	 * @return 仲介手数料伝票番号
	 */
	public String getBrokerageSlipNo() {
		// 仲介手数料1つ目の伝票番号
		return getBrokerageList() == null || getBrokerageList().isEmpty() ? null : getBrokerageList().get(0)
			.getVOUCHER_NO_BROKERAGE();
	}

	/**
	 * オーナー側伝票番号を取得
	 * 
	 * @return オーナー側伝票番号
	 */
	public String getOwnerSlipNo() {
		// The owner-side number is read from the header's OW_VOUCHER_NO, with null for a missing
		// header as in getSlipNo.
		if (getHeader() != null) {
			return getHeader().getOW_VOUCHER_NO();
		}
		return null;
	}

	/**
	 * 伝票日付を取得
	 * 
	 * @return 伝票日付
	 */
	public Date getSlipDate() {
		// The null test uses the field directly while the read goes through getHeader(); both see
		// the same object unless getHeader is overridden.
		if (header != null) {
			return getHeader().getVOUCHER_DATE();
		}
		return null;
	}

	/**
	 * 精算伝票か
	 * 
	 * @return true:精算伝票
	 */
	public boolean isSettlement() {
		// TCSlipType.get turns the header's SA_KBN code into an enum constant compared by
		// identity. There is no header null check here, unlike getSlipNo, so a null header throws
		// NullPointerException.
		if (TCSlipType.get(header.getSA_KBN()) == TCSlipType.SETTLEMENT) {
			return true;
		}
		return false;
	}

	/**
	 * 貸船料か
	 * 
	 * @return true:貸船料
	 */
	public boolean isCharterageOut() {
		// BR_KBN is mapped through VesselFeeType.get in the same way; any code other than the
		// charterage-out one gives false.
		if (VesselFeeType.get(header.getBR_KBN()) == VesselFeeType.CHARTERAGE_OUT) {
			return true;
		}
		return false;
	}

	/**
	 * 精算オフハイアリストを返す。
	 * 
	 * @return 精算オフハイアリスト
	 */
	public List<TC_OFF_HIRE> getTcOffHireList() {

		// A null off-hire list gives null. Otherwise a new ArrayList holds each row's off-hire
		// bean in list order, and rows whose bean is null are skipped. For example, three rows
		// with beans A, null and B give [A, B]. Adding to the result does not change offHireList.
		if (getOffHireList() == null) {
			return null;
		}

		List<TC_OFF_HIRE> list = new ArrayList<TC_OFF_HIRE>();

		for (TC_DTL_OFF_HIRE bean : getOffHireList()) {

			if (bean.getOffHireBean() != null) {
				list.add(bean.getOffHireBean());
			}

		}

		return list;

	}

	/**
	 * 傭船契約バンカーリストを返す。
	 * 
	 * @return 傭船契約バンカーリスト
	 */
	public List<TC_CTRT_BUNKER> getTcBunkerList() {

		// Only rows reporting isHireType contribute their contract bunker bean. Unlike
		// getTcOffHireList, a null bean from a hire-type row is added as a null element.
		if (getBunkerList() == null) {
			return null;
		}

		List<TC_CTRT_BUNKER> list = new ArrayList<TC_CTRT_BUNKER>();

		for (TC_DTL_BUNKER dtl : getBunkerList()) {

			if (dtl.isHireType()) {
				list.add(dtl.getCtrtBunkerBean());
			}

		}

		return list;

	}

	/**
	 * 明細リストのクリア
	 */
	public void clearList() {
		// Empties the rows but keeps the same list objects, so references handed out by the
		// getters see the lists become empty.
		hireList.clear();
		offHireList.clear();
		cmmnList.clear();
		brokerageList.clear();
		othersList.clear();
		bunkerList.clear();
	}

	/**
	 * 明細リストのヘッダと共通情報について同期
	 */
	public void synchDetails() {
		// Without a header there is nothing to copy, so the detail rows are left untouched.
		if (getHeader() == null) {
			return;
		}

		// The header values are read once before the loops, so every row in every list receives
		// the same snapshot of key and audit fields.
		TC_HDR hdr = getHeader();

		// ヘッダが所持するキー情報
		String companyCode = hdr.getKAI_CODE();
		String slipNo = hdr.getVOUCHER_NO();
		Date slipDate = hdr.getVOUCHER_DATE();
		Date inputDate = hdr.getINP_DATE();
		Date updateDate = hdr.getUPD_DATE();
		String userID = hdr.getUSR_ID();
		String prgID = hdr.getPRG_ID();

		// 傭船
		if (getHireList() != null && !getHireList().isEmpty()) {
			for (TC_DTL_HIRE dtl : getHireList()) {
				dtl.setKAI_CODE(companyCode);
				dtl.setVOUCHER_NO(slipNo);
				dtl.setVOUCHER_DATE(slipDate);
				dtl.setINP_DATE(inputDate);
				dtl.setUPD_DATE(updateDate);
				dtl.setUSR_ID(userID);
				dtl.setPRG_ID(prgID);
			}
		}

		// オフハイア
		if (getOffHireList() != null && !getOffHireList().isEmpty()) {
			for (TC_DTL_OFF_HIRE dtl : getOffHireList()) {
				dtl.setKAI_CODE(companyCode);
				dtl.setVOUCHER_NO(slipNo);
				dtl.setVOUCHER_DATE(slipDate);
				dtl.setINP_DATE(inputDate);
				dtl.setUPD_DATE(updateDate);
				dtl.setUSR_ID(userID);
				dtl.setPRG_ID(prgID);

				// Each off-hire row runs its own synchDetails only after its key fields are set,
				// so whatever it passes on to its nested data uses the header's values, not the
				// old ones.
				dtl.synchDetails();
			}
		}

		// コミッション
		if (getCmmnList() != null && !getCmmnList().isEmpty()) {
			for (TC_DTL_CMMN dtl : getCmmnList()) {
				dtl.setKAI_CODE(companyCode);
				dtl.setVOUCHER_NO(slipNo);
				dtl.setVOUCHER_DATE(slipDate);
				dtl.setINP_DATE(inputDate);
				dtl.setUPD_DATE(updateDate);
				dtl.setUSR_ID(userID);
				dtl.setPRG_ID(prgID);
			}
		}

		// 仲介手数料
		if (getBrokerageList() != null && !getBrokerageList().isEmpty()) {
			for (TC_DTL_BROKERAGE dtl : getBrokerageList()) {
				dtl.setKAI_CODE(companyCode);
				dtl.setVOUCHER_NO(slipNo);
				dtl.setVOUCHER_DATE(slipDate);
				dtl.setINP_DATE(inputDate);
				dtl.setUPD_DATE(updateDate);
				dtl.setUSR_ID(userID);
				dtl.setPRG_ID(prgID);
			}
		}

		// 他精算
		if (getOthersList() != null && !getOthersList().isEmpty()) {
			for (TC_DTL_OTHERS dtl : getOthersList()) {
				dtl.setKAI_CODE(companyCode);
				dtl.setVOUCHER_NO(slipNo);
				dtl.setVOUCHER_DATE(slipDate);
				dtl.setINP_DATE(inputDate);
				dtl.setUPD_DATE(updateDate);
				dtl.setUSR_ID(userID);
				dtl.setPRG_ID(prgID);
			}
		}

		// バンカー（種別、精算明細No、関連No以外）
		if (getBunkerList() != null && !getBunkerList().isEmpty()) {
			for (TC_DTL_BUNKER dtl : getBunkerList()) {
				dtl.setKAI_CODE(companyCode);
				dtl.setVOUCHER_NO(slipNo);
				dtl.setVOUCHER_DATE(slipDate);
				dtl.setINP_DATE(inputDate);
				dtl.setUPD_DATE(updateDate);
				dtl.setUSR_ID(userID);
				dtl.setPRG_ID(prgID);
			}
		}
	}

	/**
	 * 新規明細（明細No=-1）に既存明細Noの続きから採番する。
	 */
	public void syncRowNo() {
		// Incremental mode: only rows whose DTL_NO is -1 receive numbers; existing numbers stay as
		// they are.
		syncRowNo(false);
	}

	/**
	 * 明細No採番。
	 * 
	 * @param isFrom1st trueの場合は全明細を１から振りなおし、falseは新規採番のみ
	 */
	public void syncRowNo(boolean isFrom1st) {

		// 傭船
		int num = 0;
		// For each list, the incremental pass first finds the highest existing DTL_NO other than
		// -1. Because num starts at 0, negative values never raise it. For example, rows numbered
		// 1, 3, -1, -1 give a maximum of 3, so the new rows get 4 and 5. With isFrom1st, the scan
		// is skipped and every row is renumbered 1, 2, 3, 4 in list order.
		if (!isFrom1st && getHireList() != null) {
			for (TC_DTL_HIRE dtl : getHireList()) {
				if (dtl.getDTL_NO() != -1) {
					num = Math.max(num, dtl.getDTL_NO());
				}
			}
		}
		// The increment makes numbering start at 1 when the list is null, empty or holds only new
		// rows.
		num++;
		if (getHireList() != null) {
			for (TC_DTL_HIRE dtl : getHireList()) {
				// In incremental mode, rows with any value other than -1 are skipped, including
				// other negative values, which keep their number.
				if (dtl.getDTL_NO() != -1 && !isFrom1st) {
					continue;
				}
				dtl.setDTL_NO(num++);
			}
		}

		// オフハイア
		num = 0;
		// Each list resets num to 0 and is numbered independently, so hire and off-hire rows can
		// both have DTL_NO 1, and links between lists must be resolved by syncLinkedRow.
		if (!isFrom1st && getOffHireList() != null) {
			for (TC_DTL_OFF_HIRE dtl : getOffHireList()) {
				if (dtl.getDTL_NO() != -1) {
					num = Math.max(num, dtl.getDTL_NO());
				}
			}
		}
		num++;
		if (getOffHireList() != null) {
			for (TC_DTL_OFF_HIRE dtl : getOffHireList()) {
				if (dtl.getDTL_NO() != -1 && !isFrom1st) {
					continue;
				}
				dtl.setDTL_NO(num++);
			}
		}

		// コミッション
		num = 0;
		if (!isFrom1st && getCmmnList() != null) {
			for (TC_DTL_CMMN dtl : getCmmnList()) {
				if (dtl.getDTL_NO() != -1) {
					num = Math.max(num, dtl.getDTL_NO());
				}
			}
		}
		num++;
		if (getCmmnList() != null) {
			for (TC_DTL_CMMN dtl : getCmmnList()) {
				if (dtl.getDTL_NO() != -1 && !isFrom1st) {
					continue;
				}
				dtl.setDTL_NO(num++);
			}
		}

		// 仲介手数料
		num = 0;
		if (!isFrom1st && getBrokerageList() != null) {
			for (TC_DTL_BROKERAGE dtl : getBrokerageList()) {
				if (dtl.getDTL_NO() != -1) {
					num = Math.max(num, dtl.getDTL_NO());
				}
			}
		}
		num++;
		if (getBrokerageList() != null) {
			for (TC_DTL_BROKERAGE dtl : getBrokerageList()) {
				if (dtl.getDTL_NO() != -1 && !isFrom1st) {
					continue;
				}
				dtl.setDTL_NO(num++);
			}
		}

		// 他精算
		num = 0;
		if (!isFrom1st && getOthersList() != null) {
			for (TC_DTL_OTHERS dtl : getOthersList()) {
				if (dtl.getDTL_NO() != -1) {
					num = Math.max(num, dtl.getDTL_NO());
				}
			}
		}
		num++;
		if (getOthersList() != null) {
			for (TC_DTL_OTHERS dtl : getOthersList()) {
				if (dtl.getDTL_NO() != -1 && !isFrom1st) {
					continue;
				}
				dtl.setDTL_NO(num++);
			}
		}

		// バンカー
		num = 0;
		// The bunker list follows the same two-pass scheme as the lists above it.
		if (!isFrom1st && getBunkerList() != null) {
			for (TC_DTL_BUNKER dtl : getBunkerList()) {
				if (dtl.getDTL_NO() != -1) {
					num = Math.max(num, dtl.getDTL_NO());
				}
			}
		}
		num++;
		if (getBunkerList() != null) {
			for (TC_DTL_BUNKER dtl : getBunkerList()) {
				if (dtl.getDTL_NO() != -1 && !isFrom1st) {
					continue;
				}
				dtl.setDTL_NO(num++);
			}
		}

	}

	/**
	 * 関連明細保持の各種情報について同期
	 */
	public void syncLinkedRow() {

		// 傭船
		Map<Integer, Integer> hireMap = new HashMap<Integer, Integer>();
		// Maps each hire row's KEY to its current DTL_NO. If two rows share a KEY, the later row
		// in the list wins.
		if (getHireList() != null) {
			for (TC_DTL_HIRE dtl : getHireList()) {
				hireMap.put(dtl.getKEY(), dtl.getDTL_NO());
			}
		}

		// オフハイア
		Map<Integer, Integer> offMap = new HashMap<Integer, Integer>();
		// The off-hire map is built the same way. Commission, brokerage, bunker and others rows
		// are never targets of a link here.
		if (getOffHireList() != null) {
			for (TC_DTL_OFF_HIRE dtl : getOffHireList()) {
				offMap.put(dtl.getKEY(), dtl.getDTL_NO());
			}
		}

		// コミッション
		if (getCmmnList() != null) {
			for (TC_DTL_CMMN dtl : getCmmnList()) {
				// Rows of none type carry no link and keep their ORG_DTL_NO.
				if (dtl.isNoneType()) {
					continue;
				}
				// A hire-type row whose ORG_DTL_NO matches a hire KEY gets that row's DTL_NO. For
				// example, a hire row with KEY 7 numbered 2 turns a commission ORG_DTL_NO of 7
				// into 2. An ORG_DTL_NO with no matching KEY stays unchanged.
				if (dtl.isHireType() && hireMap.containsKey(dtl.getORG_DTL_NO())) {
					dtl.setORG_DTL_NO(hireMap.get(dtl.getORG_DTL_NO()));
				}
				// The off-hire check runs after the hire check and reads ORG_DTL_NO again, so it
				// sees any value just written by the hire branch.
				if (dtl.isOffHireType() && offMap.containsKey(dtl.getORG_DTL_NO())) {
					dtl.setORG_DTL_NO(offMap.get(dtl.getORG_DTL_NO()));
				}
			}
		}

		// 仲介手数料
		if (getBrokerageList() != null) {
			// Brokerage rows are relinked under the same rules as commission rows.
			for (TC_DTL_BROKERAGE dtl : getBrokerageList()) {
				if (dtl.isNoneType()) {
					continue;
				}
				if (dtl.isHireType() && hireMap.containsKey(dtl.getORG_DTL_NO())) {
					dtl.setORG_DTL_NO(hireMap.get(dtl.getORG_DTL_NO()));
				}
				if (dtl.isOffHireType() && offMap.containsKey(dtl.getORG_DTL_NO())) {
					dtl.setORG_DTL_NO(offMap.get(dtl.getORG_DTL_NO()));
				}
			}
		}

		// バンカー
		if (getBunkerList() != null) {
			// Bunker rows are relinked the same way. synchDetails leaves their link fields alone,
			// so only this method changes them.
			for (TC_DTL_BUNKER dtl : getBunkerList()) {
				if (dtl.isNoneType()) {
					continue;
				}
				if (dtl.isHireType() && hireMap.containsKey(dtl.getORG_DTL_NO())) {
					dtl.setORG_DTL_NO(hireMap.get(dtl.getORG_DTL_NO()));
				}
				if (dtl.isOffHireType() && offMap.containsKey(dtl.getORG_DTL_NO())) {
					dtl.setORG_DTL_NO(offMap.get(dtl.getORG_DTL_NO()));
				}
			}
		}

		// 他精算
		if (getOthersList() != null) {
			for (TC_DTL_OTHERS dtl : getOthersList()) {
				// Rows in the others list are relinked only when isKesiOffHire is true, and only
				// against off-hire rows. Because the new DTL_NO replaces the KEY in ORG_DTL_NO, a
				// second call treats that number as a KEY again.
				if (dtl.isKesiOffHire() && offMap.containsKey(dtl.getORG_DTL_NO())) {
					dtl.setORG_DTL_NO(offMap.get(dtl.getORG_DTL_NO()));
				}
			}

		}

	}

}
