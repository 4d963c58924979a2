package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.sc.define.InputStatus;

/**
 * OW_SHIP_ESTIMATE_DTLエンティティ
 */
public class OW_SHIP_ESTIMATE_DTL extends TransferBase implements Cloneable
{

	/**
	 * Copy made through super.clone. If TransferBase keeps Object's behaviour, this is a
	 * field-by-field copy, so the ship item, the total list and the two Date fields are shared
	 * with the original. Appending to the clone's total list also changes the original's. String
	 * and BigDecimal fields are immutable, so sharing them cannot carry a change across.
	 */
	@Override
	public OW_SHIP_ESTIMATE_DTL clone()
	{
		try
		{
			// The cast holds because Object.clone returns an object of the same runtime class as
			// this one, which includes subclasses.
			return (OW_SHIP_ESTIMATE_DTL) super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// Object.clone throws this only when the class does not implement Cloneable, and this
			// one does. It is wrapped in an unchecked exception so that callers of clone need no
			// checked handler.
			throw new TRuntimeException(ex);
		}
	}

	/** 船予算用船項目エンティティ */
	protected ShipItemForShipBudget shipItemForShipBudget = null;

	/** 見積レート */
	protected BigDecimal estimateRate = BigDecimal.ZERO;

	/** 管理会社 */
	protected String mANAGER_COMPANY = null;

	/** 合計金額リスト */
	protected List<BigDecimal> totalKinList = null;

	/** 1月 円金額 */
	protected BigDecimal aMOUNT_YEN_1 = null;

	/** 2月 円金額 */
	protected BigDecimal aMOUNT_YEN_2 = null;

	/** 3月 円金額 */
	protected BigDecimal aMOUNT_YEN_3 = null;

	/** 4月 円金額 */
	protected BigDecimal aMOUNT_YEN_4 = null;

	/** 5月 円金額 */
	protected BigDecimal aMOUNT_YEN_5 = null;

	/** 6月 円金額 */
	protected BigDecimal aMOUNT_YEN_6 = null;

	/** 7月 円金額 */
	protected BigDecimal aMOUNT_YEN_7 = null;

	/** 8月 円金額 */
	protected BigDecimal aMOUNT_YEN_8 = null;

	/** 9月 円金額 */
	protected BigDecimal aMOUNT_YEN_9 = null;

	/** 10月 円金額 */
	protected BigDecimal aMOUNT_YEN_10 = null;

	/** 11月 円金額 */
	protected BigDecimal aMOUNT_YEN_11 = null;

	/** 12月 円金額 */
	protected BigDecimal aMOUNT_YEN_12 = null;

	/** 1月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_1 = null;

	/** 2月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_2 = null;

	/** 3月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_3 = null;

	/** 4月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_4 = null;

	/** 5月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_5 = null;

	/** 6月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_6 = null;

	/** 7月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_7 = null;

	/** 8月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_8 = null;

	/** 9月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_9 = null;

	/** 10月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_10 = null;

	/** 11月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_11 = null;

	/** 12月 ＄金額 */
	protected BigDecimal aMOUNT_DOLL_12 = null;

	/** 1月 合計 */
	protected BigDecimal aMOUNT_TOTAL_1 = null;

	/** 2月 合計 */
	protected BigDecimal aMOUNT_TOTAL_2 = null;

	/** 3月 合計 */
	protected BigDecimal aMOUNT_TOTAL_3 = null;

	/** 4月 合計 */
	protected BigDecimal aMOUNT_TOTAL_4 = null;

	/** 5月 合計 */
	protected BigDecimal aMOUNT_TOTAL_5 = null;

	/** 6月 合計 */
	protected BigDecimal aMOUNT_TOTAL_6 = null;

	/** 7月 合計 */
	protected BigDecimal aMOUNT_TOTAL_7 = null;

	/** 8月 合計 */
	protected BigDecimal aMOUNT_TOTAL_8 = null;

	/** 9月 合計 */
	protected BigDecimal aMOUNT_TOTAL_9 = null;

	/** 10月 合計 */
	protected BigDecimal aMOUNT_TOTAL_10 = null;

	/** 11月 合計 */
	protected BigDecimal aMOUNT_TOTAL_11 = null;

	/** 12月 合計 */
	protected BigDecimal aMOUNT_TOTAL_12 = null;

	/** offHire 1月 */
	protected int offHire1 = 0;

	/** offHire 2月 */
	protected int offHire2 = 0;

	/** offHire 3月 */
	protected int offHire3 = 0;

	/** offHire 4月 */
	protected int offHire4 = 0;

	/** offHire 5月 */
	protected int offHire5 = 0;

	/** offHire 6月 */
	protected int offHire6 = 0;

	/** offHire 7月 */
	protected int offHire7 = 0;

	/** offHire 8月 */
	protected int offHire8 = 0;

	/** offHire 9月 */
	protected int offHire9 = 0;

	/** offHire 10月 */
	protected int offHire10 = 0;

	/** offHire 11月 */
	protected int offHire11 = 0;

	/** offHire 12月 */
	protected int offHire12 = 0;

	/** 備考 */
	protected String mEMO = null;

	/** KAI_CODE */
	protected String kAI_CODE = null;

	/** VESSEL_CODE */
	protected String vESSEL_CODE = null;

	/** COST_KBN */
	protected String cOST_KBN = null;

	/** SUBJECT_CODE */
	protected String sUBJECT_CODE = null;

	/** TARGET_YEAR */
	protected int tARGET_YEAR;

	/** AMOUNT */
	protected BigDecimal aMOUNT = null;

	/** INP_DATE */
	protected Date iNP_DATE = null;

	/** UPD_DATE */
	protected Date uPD_DATE = null;

	/** PRG_ID */
	protected String pRG_ID = null;

	/** USR_ID */
	protected String uSR_ID = null;

	/** シミュレーションフラグ */
	protected Integer sIMULATE_FLG;

	/**
	 * @return totalKinList
	 */
	public List<BigDecimal> getTotalKinList()
	{
		// Returns the stored list itself, so changes made by the caller show up in this row. It is
		// null until a list is set or a first element is added.
		return totalKinList;
	}

	/**
	 * @param totalKinList totalKinList
	 */
	public void setTotalKinList(List<BigDecimal> totalKinList)
	{
		// Keeps the caller's list by reference, with no copy. Later calls to addTotalKinList
		// append to that same list, and a fixed-size or unmodifiable list passed here makes those
		// appends throw.
		this.totalKinList = totalKinList;
	}

	/**
	 * @param totalKin totalKin
	 */
	public void addTotalKinList(BigDecimal totalKin)
	{
		// The list is created on the first add, so a row that never receives a total keeps null
		// rather than an empty list. Null elements are appended as given.
		if (this.totalKinList == null)
		{
			this.totalKinList = new ArrayList<>();
		}
		this.totalKinList.add(totalKin);
	}

	/**
	 * @return mANAGER_COMPANY
	 */
	public String getMANAGER_COMPANY()
	{
		return mANAGER_COMPANY;
	}

	/**
	 * @param mANAGER_COMPANY 設定する mANAGER_COMPANY
	 */
	public void setMANAGER_COMPANY(String mANAGER_COMPANY)
	{
		this.mANAGER_COMPANY = mANAGER_COMPANY;
	}

	/**
	 * @return AMOUNT
	 */
	public BigDecimal getAMOUNT()
	{
		// The single AMOUNT is separate from the twelve monthly yen and dollar fields.
		// setInputAmount and setSimulateAmount write only this field and never the monthly ones.
		return this.aMOUNT;
	}

	/**
	 * @param aMOUNT 設定する AMOUNT
	 */
	public void setAMOUNT(BigDecimal aMOUNT)
	{
		this.aMOUNT = aMOUNT;
	}

	/**
	 * @return COST_KBN
	 */
	public String getCOST_KBN()
	{
		return this.cOST_KBN;
	}

	/**
	 * @param cost_kbn 設定する COST_KBN
	 */
	public void setCOST_KBN(String cost_kbn)
	{
		this.cOST_KBN = cost_kbn;
	}

	/**
	 * @return INP_DATE
	 */
	public Date getINP_DATE()
	{
		return this.iNP_DATE;
	}

	/**
	 * @param inp_date 設定する INP_DATE
	 */
	public void setINP_DATE(Date inp_date)
	{
		this.iNP_DATE = inp_date;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE()
	{
		return this.kAI_CODE;
	}

	/**
	 * @param kai_code 設定する KAI_CODE
	 */
	public void setKAI_CODE(String kai_code)
	{
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID()
	{
		return this.pRG_ID;
	}

	/**
	 * @param prg_id 設定する PRG_ID
	 */
	public void setPRG_ID(String prg_id)
	{
		this.pRG_ID = prg_id;
	}

	/**
	 * @return sUBJECT_CODE
	 */
	public String getSUBJECT_CODE()
	{
		return this.sUBJECT_CODE;
	}

	/**
	 * @param sUBJECT_CODE 設定する SUBJECT_CODE
	 */
	public void setSUBJECT_CODE(String sUBJECT_CODE)
	{
		this.sUBJECT_CODE = sUBJECT_CODE;
	}

	/**
	 * @return TARGET_YEAR
	 */
	public int getTARGET_YEAR()
	{
		// This is a primitive int, so a year that was never set reads as 0 rather than null.
		return this.tARGET_YEAR;
	}

	/**
	 * @param tARGET_YEAR 設定する TARGET_YEAR
	 */
	public void setTARGET_YEAR(int tARGET_YEAR)
	{
		this.tARGET_YEAR = tARGET_YEAR;
	}

	/**
	 * @return UPD_DATE
	 */
	public Date getUPD_DATE()
	{
		return this.uPD_DATE;
	}

	/**
	 * @param upd_date 設定する UPD_DATE
	 */
	public void setUPD_DATE(Date upd_date)
	{
		this.uPD_DATE = upd_date;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID()
	{
		return this.uSR_ID;
	}

	/**
	 * @param usr_id 設定する USR_ID
	 */
	public void setUSR_ID(String usr_id)
	{
		this.uSR_ID = usr_id;
	}

	/**
	 * @return VESSEL_CODE
	 */
	public String getVESSEL_CODE()
	{
		return this.vESSEL_CODE;
	}

	/**
	 * @param vESSEL_CODE 設定する VESSEL_CODE
	 */
	public void setVESSEL_CODE(String vESSEL_CODE)
	{
		this.vESSEL_CODE = vESSEL_CODE;
	}

	/**
	 * @return sIMULATE_FLG
	 */
	public Integer getSIMULATE_FLG()
	{
		// Null until one of the flag setters or one of the amount setters has run, because the
		// field has no initial value.
		return sIMULATE_FLG;
	}

	/**
	 * @param sIMULATE_FLG 設定する SIMULATE_FLG
	 */
	public void setSIMULATE_FLG(Integer sIMULATE_FLG)
	{
		this.sIMULATE_FLG = sIMULATE_FLG;
	}

	/**
	 * SIMULATE_FLG設定
	 * 
	 * @param type
	 */
	public void setSIMULATE_FLG(InputStatus type)
	{
		// A null type throws NullPointerException here. Because both this overload and the Integer
		// one accept null, a bare null argument does not compile; cast it to choose one.
		this.sIMULATE_FLG = type.value;
	}

	/**
	 * @return aMOUNT_YEN_1
	 */
	public BigDecimal getAMOUNT_YEN_1()
	{
		return aMOUNT_YEN_1;
	}

	/**
	 * @param amount_yen_1 設定する AMOUNT_YEN_1
	 */
	public void setAMOUNT_YEN_1(BigDecimal amount_yen_1)
	{
		aMOUNT_YEN_1 = amount_yen_1;
	}

	/**
	 * @return aMOUNT_YEN_2
	 */
	public BigDecimal getAMOUNT_YEN_2()
	{
		return aMOUNT_YEN_2;
	}

	/**
	 * @param amount_yen_2 設定する AMOUNT_YEN_2
	 */
	public void setAMOUNT_YEN_2(BigDecimal amount_yen_2)
	{
		aMOUNT_YEN_2 = amount_yen_2;
	}

	/**
	 * @return aMOUNT_YEN_3
	 */
	public BigDecimal getAMOUNT_YEN_3()
	{
		return aMOUNT_YEN_3;
	}

	/**
	 * @param amount_yen_3 設定する AMOUNT_YEN_3
	 */
	public void setAMOUNT_YEN_3(BigDecimal amount_yen_3)
	{
		aMOUNT_YEN_3 = amount_yen_3;
	}

	/**
	 * @return aMOUNT_YEN_4
	 */
	public BigDecimal getAMOUNT_YEN_4()
	{
		return aMOUNT_YEN_4;
	}

	/**
	 * @param amount_yen_4 設定する AMOUNT_YEN_4
	 */
	public void setAMOUNT_YEN_4(BigDecimal amount_yen_4)
	{
		aMOUNT_YEN_4 = amount_yen_4;
	}

	/**
	 * @return aMOUNT_YEN_5
	 */
	public BigDecimal getAMOUNT_YEN_5()
	{
		return aMOUNT_YEN_5;
	}

	/**
	 * @param amount_yen_5 設定する AMOUNT_YEN_5
	 */
	public void setAMOUNT_YEN_5(BigDecimal amount_yen_5)
	{
		aMOUNT_YEN_5 = amount_yen_5;
	}

	/**
	 * @return aMOUNT_YEN_6
	 */
	public BigDecimal getAMOUNT_YEN_6()
	{
		return aMOUNT_YEN_6;
	}

	/**
	 * @param amount_yen_6 設定する AMOUNT_YEN_6
	 */
	public void setAMOUNT_YEN_6(BigDecimal amount_yen_6)
	{
		aMOUNT_YEN_6 = amount_yen_6;
	}

	/**
	 * @return aMOUNT_YEN_7
	 */
	public BigDecimal getAMOUNT_YEN_7()
	{
		return aMOUNT_YEN_7;
	}

	/**
	 * @param amount_yen_7 設定する AMOUNT_YEN_7
	 */
	public void setAMOUNT_YEN_7(BigDecimal amount_yen_7)
	{
		aMOUNT_YEN_7 = amount_yen_7;
	}

	/**
	 * @return aMOUNT_YEN_8
	 */
	public BigDecimal getAMOUNT_YEN_8()
	{
		return aMOUNT_YEN_8;
	}

	/**
	 * @param amount_yen_8 設定する AMOUNT_YEN_8
	 */
	public void setAMOUNT_YEN_8(BigDecimal amount_yen_8)
	{
		aMOUNT_YEN_8 = amount_yen_8;
	}

	/**
	 * @return aMOUNT_YEN_9
	 */
	public BigDecimal getAMOUNT_YEN_9()
	{
		return aMOUNT_YEN_9;
	}

	/**
	 * @param amount_yen_9 設定する AMOUNT_YEN_9
	 */
	public void setAMOUNT_YEN_9(BigDecimal amount_yen_9)
	{
		aMOUNT_YEN_9 = amount_yen_9;
	}

	/**
	 * @return aMOUNT_YEN_10
	 */
	public BigDecimal getAMOUNT_YEN_10()
	{
		return aMOUNT_YEN_10;
	}

	/**
	 * @param amount_yen_10 設定する AMOUNT_YEN_10
	 */
	public void setAMOUNT_YEN_10(BigDecimal amount_yen_10)
	{
		aMOUNT_YEN_10 = amount_yen_10;
	}

	/**
	 * @return aMOUNT_YEN_11
	 */
	public BigDecimal getAMOUNT_YEN_11()
	{
		return aMOUNT_YEN_11;
	}

	/**
	 * @param amount_yen_11 設定する AMOUNT_YEN_11
	 */
	public void setAMOUNT_YEN_11(BigDecimal amount_yen_11)
	{
		aMOUNT_YEN_11 = amount_yen_11;
	}

	/**
	 * @return aMOUNT_YEN_12
	 */
	public BigDecimal getAMOUNT_YEN_12()
	{
		return aMOUNT_YEN_12;
	}

	/**
	 * @param amount_yen_12 設定する AMOUNT_YEN_12
	 */
	public void setAMOUNT_YEN_12(BigDecimal amount_yen_12)
	{
		aMOUNT_YEN_12 = amount_yen_12;
	}

	/**
	 * @return aMOUNT_DOLL_1
	 */
	public BigDecimal getAMOUNT_DOLL_1()
	{
		return aMOUNT_DOLL_1;
	}

	/**
	 * @param amount_doll_1 設定する AMOUNT_DOLL_1
	 */
	public void setAMOUNT_DOLL_1(BigDecimal amount_doll_1)
	{
		aMOUNT_DOLL_1 = amount_doll_1;
	}

	/**
	 * @return aMOUNT_DOLL_2
	 */
	public BigDecimal getAMOUNT_DOLL_2()
	{
		return aMOUNT_DOLL_2;
	}

	/**
	 * @param amount_doll_2 設定する AMOUNT_DOLL_2
	 */
	public void setAMOUNT_DOLL_2(BigDecimal amount_doll_2)
	{
		aMOUNT_DOLL_2 = amount_doll_2;
	}

	/**
	 * @return aMOUNT_DOLL_3
	 */
	public BigDecimal getAMOUNT_DOLL_3()
	{
		return aMOUNT_DOLL_3;
	}

	/**
	 * @param amount_doll_3 設定する AMOUNT_DOLL_3
	 */
	public void setAMOUNT_DOLL_3(BigDecimal amount_doll_3)
	{
		aMOUNT_DOLL_3 = amount_doll_3;
	}

	/**
	 * @return aMOUNT_DOLL_4
	 */
	public BigDecimal getAMOUNT_DOLL_4()
	{
		return aMOUNT_DOLL_4;
	}

	/**
	 * @param amount_doll_4 設定する AMOUNT_DOLL_4
	 */
	public void setAMOUNT_DOLL_4(BigDecimal amount_doll_4)
	{
		aMOUNT_DOLL_4 = amount_doll_4;
	}

	/**
	 * @return aMOUNT_DOLL_5
	 */
	public BigDecimal getAMOUNT_DOLL_5()
	{
		return aMOUNT_DOLL_5;
	}

	/**
	 * @param amount_doll_5 設定する AMOUNT_DOLL_5
	 */
	public void setAMOUNT_DOLL_5(BigDecimal amount_doll_5)
	{
		aMOUNT_DOLL_5 = amount_doll_5;
	}

	/**
	 * @return aMOUNT_DOLL_6
	 */
	public BigDecimal getAMOUNT_DOLL_6()
	{
		return aMOUNT_DOLL_6;
	}

	/**
	 * @param amount_doll_6 設定する AMOUNT_DOLL_6
	 */
	public void setAMOUNT_DOLL_6(BigDecimal amount_doll_6)
	{
		aMOUNT_DOLL_6 = amount_doll_6;
	}

	/**
	 * @return aMOUNT_DOLL_7
	 */
	public BigDecimal getAMOUNT_DOLL_7()
	{
		return aMOUNT_DOLL_7;
	}

	/**
	 * @param amount_doll_7 設定する AMOUNT_DOLL_7
	 */
	public void setAMOUNT_DOLL_7(BigDecimal amount_doll_7)
	{
		aMOUNT_DOLL_7 = amount_doll_7;
	}

	/**
	 * @return aMOUNT_DOLL_8
	 */
	public BigDecimal getAMOUNT_DOLL_8()
	{
		return aMOUNT_DOLL_8;
	}

	/**
	 * @param amount_doll_8 設定する AMOUNT_DOLL_8
	 */
	public void setAMOUNT_DOLL_8(BigDecimal amount_doll_8)
	{
		aMOUNT_DOLL_8 = amount_doll_8;
	}

	/**
	 * @return aMOUNT_DOLL_9
	 */
	public BigDecimal getAMOUNT_DOLL_9()
	{
		return aMOUNT_DOLL_9;
	}

	/**
	 * @param amount_doll_9 設定する AMOUNT_DOLL_9
	 */
	public void setAMOUNT_DOLL_9(BigDecimal amount_doll_9)
	{
		aMOUNT_DOLL_9 = amount_doll_9;
	}

	/**
	 * @return aMOUNT_DOLL_10
	 */
	public BigDecimal getAMOUNT_DOLL_10()
	{
		return aMOUNT_DOLL_10;
	}

	/**
	 * @param amount_doll_10 設定する AMOUNT_DOLL_10
	 */
	public void setAMOUNT_DOLL_10(BigDecimal amount_doll_10)
	{
		aMOUNT_DOLL_10 = amount_doll_10;
	}

	/**
	 * @return aMOUNT_DOLL_11
	 */
	public BigDecimal getAMOUNT_DOLL_11()
	{
		return aMOUNT_DOLL_11;
	}

	/**
	 * @param amount_doll_11 設定する AMOUNT_DOLL_11
	 */
	public void setAMOUNT_DOLL_11(BigDecimal amount_doll_11)
	{
		aMOUNT_DOLL_11 = amount_doll_11;
	}

	/**
	 * @return aMOUNT_DOLL_12
	 */
	public BigDecimal getAMOUNT_DOLL_12()
	{
		return aMOUNT_DOLL_12;
	}

	/**
	 * @param amount_doll_12 設定する AMOUNT_DOLL_12
	 */
	public void setAMOUNT_DOLL_12(BigDecimal amount_doll_12)
	{
		aMOUNT_DOLL_12 = amount_doll_12;
	}

	/**
	 * @return mEMO
	 */
	public String getMEMO()
	{
		return mEMO;
	}

	/**
	 * @param memo 設定する MEMO
	 */
	public void setMEMO(String memo)
	{
		mEMO = memo;
	}

	/**
	 * 入力された金額を設定
	 * 
	 * @param amount
	 */
	public void setInputAmount(BigDecimal amount)
	{
		// The flag belongs to the whole row, not to one amount, and whichever of these setters
		// runs last decides it. For example, setInputAmountJPY(3, x) followed by
		// setSimulateAmountUSD(4, y) leaves the row flagged SIMULATE, though month 3 was entered
		// by hand.
		this.sIMULATE_FLG = InputStatus.INPUT.value;
		this.setAMOUNT(amount);
	}

	/**
	 * シミュレート値を設定
	 * 
	 * @param amount
	 */
	public void setSimulateAmount(BigDecimal amount)
	{
		// This replaces any INPUT flag set earlier on the row, including one set through a
		// per-month input setter.
		this.sIMULATE_FLG = InputStatus.SIMULATE.value;
		this.setAMOUNT(amount);
	}

	/**
	 * 対象月のJPYの入力された金額を設定
	 * 
	 * @param month
	 * @param amount
	 */
	public void setInputAmountJPY(int month, BigDecimal amount)
	{
		// The flag is set before the month is checked, so a month outside 1 to 12 still marks the
		// row as INPUT while storing no amount.
		this.sIMULATE_FLG = InputStatus.INPUT.value;
		this.setAmountJPYByMonth(month, amount);
	}

	/**
	 * 対象月のUSDの入力された金額を設定
	 * 
	 * @param month
	 * @param amount
	 */
	public void setInputAmountUSD(int month, BigDecimal amount)
	{
		this.sIMULATE_FLG = InputStatus.INPUT.value;
		this.setAmountUSDByMonth(month, amount);
	}

	/**
	 * 対象月のJPYのシミュレート値を設定
	 * 
	 * @param month
	 * @param amount
	 */
	public void setSimulateAmountJPY(int month, BigDecimal amount)
	{
		// As with the input setters, a month outside 1 to 12 changes the flag to SIMULATE but
		// stores no amount.
		this.sIMULATE_FLG = InputStatus.SIMULATE.value;
		this.setAmountJPYByMonth(month, amount);
	}

	/**
	 * 対象月のUSDのシミュレート値を設定
	 * 
	 * @param month
	 * @param amount
	 */
	public void setSimulateAmountUSD(int month, BigDecimal amount)
	{
		this.sIMULATE_FLG = InputStatus.SIMULATE.value;
		this.setAmountUSDByMonth(month, amount);
	}

	/**
	 * @return shipItemForShipBudget
	 */
	public ShipItemForShipBudget getShipItemForShipBudget()
	{
		return shipItemForShipBudget;
	}

	/**
	 * @param shipItemForShipBudget 設定する shipItemForShipBudget
	 */
	public void setShipItemForShipBudget(ShipItemForShipBudget shipItemForShipBudget)
	{
		this.shipItemForShipBudget = shipItemForShipBudget;
	}

	/**
	 * @return estimateRate
	 */
	public BigDecimal getEstimateRate()
	{
		// Starts as ZERO rather than null, unlike the monthly amounts, so it reads as null only if
		// null is passed to the setter.
		return estimateRate;
	}

	/**
	 * @param estimateRate 設定する estimateRate
	 */
	public void setEstimateRate(BigDecimal estimateRate)
	{
		this.estimateRate = estimateRate;
	}

	/**
	 * @return offHire1
	 */
	public int getOffHire1()
	{
		return offHire1;
	}

	/**
	 * @param offHire1 設定する offHire1
	 */
	public void setOffHire1(int offHire1)
	{
		this.offHire1 = offHire1;
	}

	/**
	 * @return offHire2
	 */
	public int getOffHire2()
	{
		return offHire2;
	}

	/**
	 * @param offHire2 設定する offHire2
	 */
	public void setOffHire2(int offHire2)
	{
		this.offHire2 = offHire2;
	}

	/**
	 * @return offHire3
	 */
	public int getOffHire3()
	{
		return offHire3;
	}

	/**
	 * @param offHire3 設定する offHire3
	 */
	public void setOffHire3(int offHire3)
	{
		this.offHire3 = offHire3;
	}

	/**
	 * @return offHire4
	 */
	public int getOffHire4()
	{
		return offHire4;
	}

	/**
	 * @param offHire4 設定する offHire4
	 */
	public void setOffHire4(int offHire4)
	{
		this.offHire4 = offHire4;
	}

	/**
	 * @return offHire5
	 */
	public int getOffHire5()
	{
		return offHire5;
	}

	/**
	 * @param offHire5 設定する offHire5
	 */
	public void setOffHire5(int offHire5)
	{
		this.offHire5 = offHire5;
	}

	/**
	 * @return offHire6
	 */
	public int getOffHire6()
	{
		return offHire6;
	}

	/**
	 * @param offHire6 設定する offHire6
	 */
	public void setOffHire6(int offHire6)
	{
		this.offHire6 = offHire6;
	}

	/**
	 * @return offHire7
	 */
	public int getOffHire7()
	{
		return offHire7;
	}

	/**
	 * @param offHire7 設定する offHire7
	 */
	public void setOffHire7(int offHire7)
	{
		this.offHire7 = offHire7;
	}

	/**
	 * @return offHire8
	 */
	public int getOffHire8()
	{
		return offHire8;
	}

	/**
	 * @param offHire8 設定する offHire8
	 */
	public void setOffHire8(int offHire8)
	{
		this.offHire8 = offHire8;
	}

	/**
	 * @return offHire9
	 */
	public int getOffHire9()
	{
		return offHire9;
	}

	/**
	 * @param offHire9 設定する offHire9
	 */
	public void setOffHire9(int offHire9)
	{
		this.offHire9 = offHire9;
	}

	/**
	 * @return offHire10
	 */
	public int getOffHire10()
	{
		return offHire10;
	}

	/**
	 * @param offHire10 設定する offHire10
	 */
	public void setOffHire10(int offHire10)
	{
		this.offHire10 = offHire10;
	}

	/**
	 * @return offHire11
	 */
	public int getOffHire11()
	{
		return offHire11;
	}

	/**
	 * @param offHire11 設定する offHire11
	 */
	public void setOffHire11(int offHire11)
	{
		this.offHire11 = offHire11;
	}

	/**
	 * @return offHire12
	 */
	public int getOffHire12()
	{
		return offHire12;
	}

	/**
	 * @param offHire12 設定する offHire12
	 */
	public void setOffHire12(int offHire12)
	{
		this.offHire12 = offHire12;
	}

	/**
	 * 対象月のJPY金額を取得
	 * 
	 * @param month
	 * @return JPY金額
	 */
	public BigDecimal getJPYAmount(int month)
	{
		// month is 1-based, with 1 being January. Outside 1 to 12 the result is ZERO, but a month
		// in range that was never set returns null, so callers must handle both a zero and a null.
		switch (month)
		{
			case 1:
				return this.getAMOUNT_YEN_1();
			case 2:
				return this.getAMOUNT_YEN_2();
			case 3:
				return this.getAMOUNT_YEN_3();
			case 4:
				return this.getAMOUNT_YEN_4();
			case 5:
				return this.getAMOUNT_YEN_5();
			case 6:
				return this.getAMOUNT_YEN_6();
			case 7:
				return this.getAMOUNT_YEN_7();
			case 8:
				return this.getAMOUNT_YEN_8();
			case 9:
				return this.getAMOUNT_YEN_9();
			case 10:
				return this.getAMOUNT_YEN_10();
			case 11:
				return this.getAMOUNT_YEN_11();
			case 12:
				return this.getAMOUNT_YEN_12();
			default:
				// Months outside the 1 to 12 range give ZERO instead of throwing, so a wrong index
				// goes unnoticed in sums.
				return BigDecimal.ZERO;
		}
	}

	/**
	 * @param month
	 * @return USD金額
	 */
	public BigDecimal getUSDAmount(int month)
	{
		// Same rule as getJPYAmount: ZERO for a month outside 1 to 12, null for a month in range
		// that was never set.
		switch (month)
		{
			case 1:
				return this.getAMOUNT_DOLL_1();
			case 2:
				return this.getAMOUNT_DOLL_2();
			case 3:
				return this.getAMOUNT_DOLL_3();
			case 4:
				return this.getAMOUNT_DOLL_4();
			case 5:
				return this.getAMOUNT_DOLL_5();
			case 6:
				return this.getAMOUNT_DOLL_6();
			case 7:
				return this.getAMOUNT_DOLL_7();
			case 8:
				return this.getAMOUNT_DOLL_8();
			case 9:
				return this.getAMOUNT_DOLL_9();
			case 10:
				return this.getAMOUNT_DOLL_10();
			case 11:
				return this.getAMOUNT_DOLL_11();
			case 12:
				return this.getAMOUNT_DOLL_12();
			default:
				return BigDecimal.ZERO;
		}
	}

	/**
	 * 月ごとのUSD金額を設定
	 * 
	 * @param month
	 * @param amount
	 */
	protected void setAmountUSDByMonth(int month, BigDecimal amount)
	{
		// As in the yen setter, there is no default branch: a month outside 1 to 12 stores
		// nothing, and the month's total is not touched.
		switch (month)
		{
			case 1:
				this.setAMOUNT_DOLL_1(amount);
				break;
			case 2:
				this.setAMOUNT_DOLL_2(amount);
				break;
			case 3:
				this.setAMOUNT_DOLL_3(amount);
				break;
			case 4:
				this.setAMOUNT_DOLL_4(amount);
				break;
			case 5:
				this.setAMOUNT_DOLL_5(amount);
				break;
			case 6:
				this.setAMOUNT_DOLL_6(amount);
				break;
			case 7:
				this.setAMOUNT_DOLL_7(amount);
				break;
			case 8:
				this.setAMOUNT_DOLL_8(amount);
				break;
			case 9:
				this.setAMOUNT_DOLL_9(amount);
				break;
			case 10:
				this.setAMOUNT_DOLL_10(amount);
				break;
			case 11:
				this.setAMOUNT_DOLL_11(amount);
				break;
			case 12:
				this.setAMOUNT_DOLL_12(amount);
				break;
		}
	}

	/**
	 * 月ごとのJPY金額を設定
	 * 
	 * @param month 月
	 * @param amount 金額
	 */
	protected void setAmountJPYByMonth(int month, BigDecimal amount)
	{
		// Months outside 1 to 12 match no case and are ignored without error. AMOUNT_TOTAL for the
		// month is left as it was, so it has to be set separately if it should follow the new
		// amount.
		switch (month)
		{
			case 1:
				this.setAMOUNT_YEN_1(amount);
				break;
			case 2:
				this.setAMOUNT_YEN_2(amount);
				break;
			case 3:
				this.setAMOUNT_YEN_3(amount);
				break;
			case 4:
				this.setAMOUNT_YEN_4(amount);
				break;
			case 5:
				this.setAMOUNT_YEN_5(amount);
				break;
			case 6:
				this.setAMOUNT_YEN_6(amount);
				break;
			case 7:
				this.setAMOUNT_YEN_7(amount);
				break;
			case 8:
				this.setAMOUNT_YEN_8(amount);
				break;
			case 9:
				this.setAMOUNT_YEN_9(amount);
				break;
			case 10:
				this.setAMOUNT_YEN_10(amount);
				break;
			case 11:
				this.setAMOUNT_YEN_11(amount);
				break;
			case 12:
				this.setAMOUNT_YEN_12(amount);
				break;
		}
	}

	/**
	 * オフハイヤ日数の合算
	 * 
	 * @return 合算された日数
	 */
	public int getOffHireDays()
	{
		// The monthly counts are primitive ints that start at 0, so unset months add nothing and
		// the sum can never meet a null. For example, offHire3 = 5 and offHire7 = 2 with all
		// others 0 gives 7. Negative values are not rejected and lower the sum.
		int days = 0;
		// Plain assignment is used instead of += here, which gives the same result because days
		// starts at 0.
		days = this.getOffHire1();
		days += this.getOffHire2();
		days += this.getOffHire3();
		days += this.getOffHire4();
		days += this.getOffHire5();
		days += this.getOffHire6();
		days += this.getOffHire7();
		days += this.getOffHire8();
		days += this.getOffHire9();
		days += this.getOffHire10();
		days += this.getOffHire11();
		days += this.getOffHire12();
		return days;
	}

	/**
	 * 対象月のオフハイヤ日数を取得
	 * 
	 * @param month
	 * @return 対象月のオフハイヤ日数
	 */
	public int getOffHireDays(int month)
	{
		// Returns 0 both for a month outside 1 to 12 and for a month with no off-hire days, so the
		// result alone cannot tell the two apart.
		switch (month)
		{
			case 1:
				return this.getOffHire1();
			case 2:
				return this.getOffHire2();
			case 3:
				return this.getOffHire3();
			case 4:
				return this.getOffHire4();
			case 5:
				return this.getOffHire5();
			case 6:
				return this.getOffHire6();
			case 7:
				return this.getOffHire7();
			case 8:
				return this.getOffHire8();
			case 9:
				return this.getOffHire9();
			case 10:
				return this.getOffHire10();
			case 11:
				return this.getOffHire11();
			case 12:
				return this.getOffHire12();
			default:
				return 0;
		}
	}

	/**
	 * @return aMOUNT_TOTAL_1
	 */
	public BigDecimal getAMOUNT_TOTAL_1()
	{
		return aMOUNT_TOTAL_1;
	}

	/**
	 * @param amount_total_1 設定する AMOUNT_TOTAL_1
	 */
	public void setAMOUNT_TOTAL_1(BigDecimal amount_total_1)
	{
		aMOUNT_TOTAL_1 = amount_total_1;
	}

	/**
	 * @return aMOUNT_TOTAL_2
	 */
	public BigDecimal getAMOUNT_TOTAL_2()
	{
		return aMOUNT_TOTAL_2;
	}

	/**
	 * @param amount_total_2 設定する AMOUNT_TOTAL_2
	 */
	public void setAMOUNT_TOTAL_2(BigDecimal amount_total_2)
	{
		aMOUNT_TOTAL_2 = amount_total_2;
	}

	/**
	 * @return aMOUNT_TOTAL_3
	 */
	public BigDecimal getAMOUNT_TOTAL_3()
	{
		return aMOUNT_TOTAL_3;
	}

	/**
	 * @param amount_total_3 設定する AMOUNT_TOTAL_3
	 */
	public void setAMOUNT_TOTAL_3(BigDecimal amount_total_3)
	{
		aMOUNT_TOTAL_3 = amount_total_3;
	}

	/**
	 * @return aMOUNT_TOTAL_4
	 */
	public BigDecimal getAMOUNT_TOTAL_4()
	{
		return aMOUNT_TOTAL_4;
	}

	/**
	 * @param amount_total_4 設定する AMOUNT_TOTAL_4
	 */
	public void setAMOUNT_TOTAL_4(BigDecimal amount_total_4)
	{
		aMOUNT_TOTAL_4 = amount_total_4;
	}

	/**
	 * @return aMOUNT_TOTAL_5
	 */
	public BigDecimal getAMOUNT_TOTAL_5()
	{
		return aMOUNT_TOTAL_5;
	}

	/**
	 * @param amount_total_5 設定する AMOUNT_TOTAL_5
	 */
	public void setAMOUNT_TOTAL_5(BigDecimal amount_total_5)
	{
		aMOUNT_TOTAL_5 = amount_total_5;
	}

	/**
	 * @return aMOUNT_TOTAL_6
	 */
	public BigDecimal getAMOUNT_TOTAL_6()
	{
		return aMOUNT_TOTAL_6;
	}

	/**
	 * @param amount_total_6 設定する AMOUNT_TOTAL_6
	 */
	public void setAMOUNT_TOTAL_6(BigDecimal amount_total_6)
	{
		aMOUNT_TOTAL_6 = amount_total_6;
	}

	/**
	 * @return aMOUNT_TOTAL_7
	 */
	public BigDecimal getAMOUNT_TOTAL_7()
	{
		return aMOUNT_TOTAL_7;
	}

	/**
	 * @param amount_total_7 設定する AMOUNT_TOTAL_7
	 */
	public void setAMOUNT_TOTAL_7(BigDecimal amount_total_7)
	{
		aMOUNT_TOTAL_7 = amount_total_7;
	}

	/**
	 * @return aMOUNT_TOTAL_8
	 */
	public BigDecimal getAMOUNT_TOTAL_8()
	{
		return aMOUNT_TOTAL_8;
	}

	/**
	 * @param amount_total_8 設定する AMOUNT_TOTAL_8
	 */
	public void setAMOUNT_TOTAL_8(BigDecimal amount_total_8)
	{
		aMOUNT_TOTAL_8 = amount_total_8;
	}

	/**
	 * @return aMOUNT_TOTAL_9
	 */
	public BigDecimal getAMOUNT_TOTAL_9()
	{
		return aMOUNT_TOTAL_9;
	}

	/**
	 * @param amount_total_9 設定する AMOUNT_TOTAL_9
	 */
	public void setAMOUNT_TOTAL_9(BigDecimal amount_total_9)
	{
		aMOUNT_TOTAL_9 = amount_total_9;
	}

	/**
	 * @return aMOUNT_TOTAL_10
	 */
	public BigDecimal getAMOUNT_TOTAL_10()
	{
		return aMOUNT_TOTAL_10;
	}

	/**
	 * @param amount_total_10 設定する AMOUNT_TOTAL_10
	 */
	public void setAMOUNT_TOTAL_10(BigDecimal amount_total_10)
	{
		aMOUNT_TOTAL_10 = amount_total_10;
	}

	/**
	 * @return aMOUNT_TOTAL_11
	 */
	public BigDecimal getAMOUNT_TOTAL_11()
	{
		return aMOUNT_TOTAL_11;
	}

	/**
	 * @param amount_total_11 設定する AMOUNT_TOTAL_11
	 */
	public void setAMOUNT_TOTAL_11(BigDecimal amount_total_11)
	{
		aMOUNT_TOTAL_11 = amount_total_11;
	}

	/**
	 * @return aMOUNT_TOTAL_12
	 */
	public BigDecimal getAMOUNT_TOTAL_12()
	{
		return aMOUNT_TOTAL_12;
	}

	/**
	 * @param amount_total_12 設定する AMOUNT_TOTAL_12
	 */
	public void setAMOUNT_TOTAL_12(BigDecimal amount_total_12)
	{
		aMOUNT_TOTAL_12 = amount_total_12;
	}

	/**
	 * @param month
	 * @return Totalの金額を取得
	 */
	public BigDecimal getTotalAmount(int month)
	{
		// Totals are stored fields, not worked out from the yen and dollar amounts, and nothing in
		// this class keeps them in step. A month outside 1 to 12 gives ZERO, while a month in
		// range that was never set gives null.
		switch (month)
		{
			case 1:
				return this.getAMOUNT_TOTAL_1();
			case 2:
				return this.getAMOUNT_TOTAL_2();
			case 3:
				return this.getAMOUNT_TOTAL_3();
			case 4:
				return this.getAMOUNT_TOTAL_4();
			case 5:
				return this.getAMOUNT_TOTAL_5();
			case 6:
				return this.getAMOUNT_TOTAL_6();
			case 7:
				return this.getAMOUNT_TOTAL_7();
			case 8:
				return this.getAMOUNT_TOTAL_8();
			case 9:
				return this.getAMOUNT_TOTAL_9();
			case 10:
				return this.getAMOUNT_TOTAL_10();
			case 11:
				return this.getAMOUNT_TOTAL_11();
			case 12:
				return this.getAMOUNT_TOTAL_12();
			default:
				return BigDecimal.ZERO;
		}
	}

}
