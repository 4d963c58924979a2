package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 減価償却資産異動申告書 帳票アプリケーション Headerクラス
 */
public class FA0140DeprAssetDeclarationReportHeader extends LedgerSheetHeader {

	/** 会社コード */
	protected String kAI_CODE;

	/** 納税義務者コード */
	protected String oWN_CODE;

	/** 納税義務者名 */
	protected String oWN_NAME_S;

	/** 年度 */
	protected String nendo;

	/** 申告日（年） */
	protected String declare_y;
	
	/** 申告日（月） */
	protected String declare_m;
	
	/** 申告日（日） */
	protected String declare_d;

	/** 事業所 */
	protected String cITY_NAME;

	/** 所在地・住所 */
	protected String oWN_ADDRESS;

	/** 電話番号 */
	protected String oWN_TEL_NO;

	/** 納税義務者 */
	protected String oWN_NAME;

	/** 商号又は法人名 */
	protected String FIRM_NAME;

	/** 事業種目 */
	protected String WORK_KIND;

	/** 資本金又は出資金 */
	protected String CAPITAL;

	/** 事業年度（自） */
	protected String workStart_y;
	
	/**
	 * Month half of the business-year start, read together with workStart_y. There is no day field
	 * for the start, and no end fields.
	 */
	protected String workStart_m;
	
	/** 申告に関する責任者 */
	protected String CHARGE_NAME;

	/** 電話番号 */
	protected String CHARGE_TEL_NO;

	/** 税理士又は税理士法人 */
	protected String TAX_NAME;

	/** 電話番号 */
	protected String TAX_TEL_NO;

	/** 同上の事業年度中に見積りを変更した資産の数量 */
	protected int CUT_ESTIMATE;

	/** 増加償却(企業合理化用機械等) */
	protected int ADD_DEPR;

	/** 割増償却(震災特定機械装置等) */
	protected int NO_TAX;

	/** 特別償却(試験研究等) */
	protected int SPECIAL_TAX;

	/** 均等償却(開発研究用) */
	protected int CON_DEPR;

	/** 法人の選定した償却方法 */
	protected int DEPR_METHOD;

	/** 青色申告の承認年月日の異動状況 有：1 無：0 */
	protected int BLUE_STATE;

	/** 主な減価償却資産の名称及び取得年月日等 ｛1｝ */
	protected String aSSET_ADR1;
	/** 主な減価償却資産の名称及び取得年月日等 ｛2｝ */
	protected String aSSET_ADR2;
	/** 主な減価償却資産の名称及び取得年月日等 ｛3｝ */
	protected String aSSET_ADR3;

	/** 資産一覧表に記入した以外の借入資産がある場合の借入資産有 有 資産有 ：1 無 資産無：0 */
	protected int bORROW_ASSET;

	/** 所有者の氏名 */
	protected String rENT_NAME;

	/** 他の法人から賃借している場合の所有形態 区分値 */
	protected int pOSSESS_KBN;

	/** 受付印 */
	protected String rEFERENCE1;

	/** 整理番号 */
	protected String rEFERENCE2;

	/** 固定資産税等の区分 */
	protected String rEFERENCE3;

	/** 登記所等課税資産所在の有無 */
	protected String rEFERENCE4;

	/** 新設区分 */
	protected String rEFERENCE5;

	/** 路線価 */
	protected String rEFERENCE6;

	/** 番号 */
	protected String rEFERENCE7;

	/**
	 * @return ADD_DEPR
	 */
	public int getADD_DEPR() {
		// All int fields default to 0, so an amount or flag that was never set cannot be told
		// apart from one set to 0.
		return ADD_DEPR;
	}

	/**
	 * @param add_depr ADD_DEPR
	 */
	public void setADD_DEPR(int add_depr) {
		ADD_DEPR = add_depr;
	}

	/**
	 * @return ASSET_ADR1
	 */
	public String getASSET_ADR1() {
		// The main assets have three fixed slots, ASSET_ADR1 to ASSET_ADR3. A fourth entry has no
		// field to go in.
		return aSSET_ADR1;
	}

	/**
	 * @param asset_adr1 ASSET_ADR1
	 */
	public void setASSET_ADR1(String asset_adr1) {
		aSSET_ADR1 = asset_adr1;
	}

	/**
	 * @return ASSET_ADR2
	 */
	public String getASSET_ADR2() {
		return aSSET_ADR2;
	}

	/**
	 * @param asset_adr2 ASSET_ADR2
	 */
	public void setASSET_ADR2(String asset_adr2) {
		aSSET_ADR2 = asset_adr2;
	}

	/**
	 * @return ASSET_ADR3
	 */
	public String getASSET_ADR3() {
		return aSSET_ADR3;
	}

	/**
	 * @param asset_adr3 ASSET_ADR3
	 */
	public void setASSET_ADR3(String asset_adr3) {
		aSSET_ADR3 = asset_adr3;
	}

	/**
	 * @return BLUE_STATE
	 */
	public int getBLUE_STATE() {
		// The field comment documents only 1 (yes) and 0 (no). The setter stores any int
		// unchecked, and an unset header reads as 0, which is "no".
		return BLUE_STATE;
	}

	/**
	 * @param blue_state BLUE_STATE
	 */
	public void setBLUE_STATE(int blue_state) {
		BLUE_STATE = blue_state;
	}

	/**
	 * @return BORROW_ASSET
	 */
	public int getBORROW_ASSET() {
		// Same 1/0 convention as BLUE_STATE. The default of 0 means "no borrowed assets" unless it
		// is set.
		return bORROW_ASSET;
	}

	/**
	 * @param borrow_asset BORROW_ASSET
	 */
	public void setBORROW_ASSET(int borrow_asset) {
		bORROW_ASSET = borrow_asset;
	}

	/**
	 * @return CAPITAL
	 */
	public String getCAPITAL() {
		// Capital is held as a String, so any digit grouping or currency text must already be
		// applied by the caller. Nothing here checks that it is numeric.
		return CAPITAL;
	}

	/**
	 * @param capital CAPITAL
	 */
	public void setCAPITAL(String capital) {
		CAPITAL = capital;
	}

	/**
	 * @return CHARGE_NAME
	 */
	public String getCHARGE_NAME() {
		return CHARGE_NAME;
	}

	/**
	 * @param charge_name CHARGE_NAME
	 */
	public void setCHARGE_NAME(String charge_name) {
		CHARGE_NAME = charge_name;
	}

	/**
	 * @return CHARGE_TEL_NO
	 */
	public String getCHARGE_TEL_NO() {
		return CHARGE_TEL_NO;
	}

	/**
	 * @param charge_tel_no CHARGE_TEL_NO
	 */
	public void setCHARGE_TEL_NO(String charge_tel_no) {
		CHARGE_TEL_NO = charge_tel_no;
	}

	/**
	 * @return CITY_NAME
	 */
	public String getCITY_NAME() {
		return cITY_NAME;
	}

	/**
	 * @param city_name CITY_NAME
	 */
	public void setCITY_NAME(String city_name) {
		cITY_NAME = city_name;
	}

	/**
	 * @return CON_DEPR
	 */
	public int getCON_DEPR() {
		return CON_DEPR;
	}

	/**
	 * @param con_depr CON_DEPR
	 */
	public void setCON_DEPR(int con_depr) {
		CON_DEPR = con_depr;
	}

	/**
	 * @return CUT_ESTIMATE
	 */
	public int getCUT_ESTIMATE() {
		return CUT_ESTIMATE;
	}

	/**
	 * @param cut_estimate CUT_ESTIMATE
	 */
	public void setCUT_ESTIMATE(int cut_estimate) {
		CUT_ESTIMATE = cut_estimate;
	}

	/**
	 * @return declare_d
	 */
	public String getDeclare_d() {
		// The declaration date is split into three separate strings. Nothing checks that year,
		// month and day together form a real date.
		return declare_d;
	}

	/**
	 * @param declare_d declare_d
	 */
	public void setDeclare_d(String declare_d) {
		this.declare_d = declare_d;
	}

	/**
	 * @return declare_m
	 */
	public String getDeclare_m() {
		return declare_m;
	}

	/**
	 * @param declare_m declare_m
	 */
	public void setDeclare_m(String declare_m) {
		this.declare_m = declare_m;
	}

	/**
	 * @return declare_y
	 */
	public String getDeclare_y() {
		return declare_y;
	}

	/**
	 * @param declare_y declare_y
	 */
	public void setDeclare_y(String declare_y) {
		this.declare_y = declare_y;
	}

	/**
	 * @return DEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		return DEPR_METHOD;
	}

	/**
	 * @param depr_method DEPR_METHOD
	 */
	public void setDEPR_METHOD(int depr_method) {
		DEPR_METHOD = depr_method;
	}

	/**
	 * @return FIRM_NAME
	 */
	public String getFIRM_NAME() {
		return FIRM_NAME;
	}

	/**
	 * @param firm_name FIRM_NAME
	 */
	public void setFIRM_NAME(String firm_name) {
		FIRM_NAME = firm_name;
	}

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		// The JavaBeans property name derived from this getter is KAI_CODE, because two leading
		// capitals are kept as-is. It is not the field name kAI_CODE, so anything binding by
		// property name must use the getter form.
		return kAI_CODE;
	}

	/**
	 * @param kai_code KAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return nendo
	 */
	public String getNendo() {
		return nendo;
	}

	/**
	 * @param nendo nendo
	 */
	public void setNendo(String nendo) {
		this.nendo = nendo;
	}

	/**
	 * @return NO_TAX
	 */
	public int getNO_TAX() {
		return NO_TAX;
	}

	/**
	 * @param no_tax NO_TAX
	 */
	public void setNO_TAX(int no_tax) {
		NO_TAX = no_tax;
	}

	/**
	 * @return OWN_ADDRESS
	 */
	public String getOWN_ADDRESS() {
		return oWN_ADDRESS;
	}

	/**
	 * @param own_address OWN_ADDRESS
	 */
	public void setOWN_ADDRESS(String own_address) {
		oWN_ADDRESS = own_address;
	}

	/**
	 * @return OWN_CODE
	 */
	public String getOWN_CODE() {
		return oWN_CODE;
	}

	/**
	 * @param own_code OWN_CODE
	 */
	public void setOWN_CODE(String own_code) {
		oWN_CODE = own_code;
	}

	/**
	 * @return OWN_NAME
	 */
	public String getOWN_NAME() {
		return oWN_NAME;
	}

	/**
	 * @param own_name OWN_NAME
	 */
	public void setOWN_NAME(String own_name) {
		oWN_NAME = own_name;
	}

	/**
	 * @return OWN_TEL_NO
	 */
	public String getOWN_TEL_NO() {
		return oWN_TEL_NO;
	}

	/**
	 * @param own_tel_no OWN_TEL_NO
	 */
	public void setOWN_TEL_NO(String own_tel_no) {
		oWN_TEL_NO = own_tel_no;
	}

	/**
	 * @return POSSESS_KBN
	 */
	public int getPOSSESS_KBN() {
		// Only "category value" is documented for this field. The setter accepts any int, and the
		// default 0 stands when it is never set.
		return pOSSESS_KBN;
	}

	/**
	 * @param possess_kbn POSSESS_KBN
	 */
	public void setPOSSESS_KBN(int possess_kbn) {
		pOSSESS_KBN = possess_kbn;
	}

	/**
	 * @return REFERENCE1
	 */
	public String getREFERENCE1() {
		// The REFERENCE1 to REFERENCE7 values are plain strings stored exactly as given, with no
		// trimming or validation.
		return rEFERENCE1;
	}

	/**
	 * @param reference1 REFERENCE1
	 */
	public void setREFERENCE1(String reference1) {
		rEFERENCE1 = reference1;
	}

	/**
	 * @return REFERENCE2
	 */
	public String getREFERENCE2() {
		return rEFERENCE2;
	}

	/**
	 * @param reference2 REFERENCE2
	 */
	public void setREFERENCE2(String reference2) {
		rEFERENCE2 = reference2;
	}

	/**
	 * @return REFERENCE3
	 */
	public String getREFERENCE3() {
		return rEFERENCE3;
	}

	/**
	 * @param reference3 REFERENCE3
	 */
	public void setREFERENCE3(String reference3) {
		rEFERENCE3 = reference3;
	}

	/**
	 * @return REFERENCE4
	 */
	public String getREFERENCE4() {
		return rEFERENCE4;
	}

	/**
	 * @param reference4 REFERENCE4
	 */
	public void setREFERENCE4(String reference4) {
		rEFERENCE4 = reference4;
	}

	/**
	 * @return REFERENCE5
	 */
	public String getREFERENCE5() {
		return rEFERENCE5;
	}

	/**
	 * @param reference5 REFERENCE5
	 */
	public void setREFERENCE5(String reference5) {
		rEFERENCE5 = reference5;
	}

	/**
	 * @return REFERENCE6
	 */
	public String getREFERENCE6() {
		return rEFERENCE6;
	}

	/**
	 * @param reference6 REFERENCE6
	 */
	public void setREFERENCE6(String reference6) {
		rEFERENCE6 = reference6;
	}

	/**
	 * @return REFERENCE7
	 */
	public String getREFERENCE7() {
		return rEFERENCE7;
	}

	/**
	 * @param reference7 REFERENCE7
	 */
	public void setREFERENCE7(String reference7) {
		rEFERENCE7 = reference7;
	}

	/**
	 * @return RENT_NAME
	 */
	public String getRENT_NAME() {
		return rENT_NAME;
	}

	/**
	 * @param rent_name RENT_NAME
	 */
	public void setRENT_NAME(String rent_name) {
		rENT_NAME = rent_name;
	}

	/**
	 * @return SPECIAL_TAX
	 */
	public int getSPECIAL_TAX() {
		return SPECIAL_TAX;
	}

	/**
	 * @param special_tax SPECIAL_TAX
	 */
	public void setSPECIAL_TAX(int special_tax) {
		SPECIAL_TAX = special_tax;
	}

	/**
	 * @return TAX_NAME
	 */
	public String getTAX_NAME() {
		return TAX_NAME;
	}

	/**
	 * @param tax_name TAX_NAME
	 */
	public void setTAX_NAME(String tax_name) {
		TAX_NAME = tax_name;
	}

	/**
	 * @return TAX_TEL_NO
	 */
	public String getTAX_TEL_NO() {
		return TAX_TEL_NO;
	}

	/**
	 * @param tax_tel_no TAX_TEL_NO
	 */
	public void setTAX_TEL_NO(String tax_tel_no) {
		TAX_TEL_NO = tax_tel_no;
	}

	/**
	 * @return WORK_KIND
	 */
	public String getWORK_KIND() {
		return WORK_KIND;
	}

	/**
	 * @param work_kind WORK_KIND
	 */
	public void setWORK_KIND(String work_kind) {
		WORK_KIND = work_kind;
	}

	/**
	 * @return workStart_m
	 */
	public String getWorkStart_m() {
		return workStart_m;
	}

	/**
	 * @param workStart_m workStart_m
	 */
	public void setWorkStart_m(String workStart_m) {
		this.workStart_m = workStart_m;
	}

	/**
	 * @return workStart_y
	 */
	public String getWorkStart_y() {
		return workStart_y;
	}

	/**
	 * @param workStart_y workStart_y
	 */
	public void setWorkStart_y(String workStart_y) {
		this.workStart_y = workStart_y;
	}

	/**
	 * @return OWN_NAME_S
	 */
	public String getOWN_NAME_S() {
		// The short owner name is set separately from OWN_NAME. Nothing in this class keeps the
		// two in step.
		return oWN_NAME_S;
	}

	/**
	 * @param own_name_s OWN_NAME_S
	 */
	public void setOWN_NAME_S(String own_name_s) {
		oWN_NAME_S = own_name_s;
	}

}
