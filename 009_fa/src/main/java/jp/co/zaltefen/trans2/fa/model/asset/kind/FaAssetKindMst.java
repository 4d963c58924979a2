package jp.co.zaltefen.trans2.fa.model.asset.kind;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 資産区分マスタDTO
 */
public class FaAssetKindMst extends TransferBase {

	/** serialVersionUID */
	protected static final long serialVersionUID = -8666141103748623252L;

	/** 会社コード */
	protected String kAI_CODE = null;

	/** 資産種類コード */
	protected String aSSETKIND_CODE = null;

	/** 資産種類名称 */
	protected String aSSETKIND_NAME = null;

	/** 資産種類名略称 */
	protected String aSSETKIND_NAME_S = null;

	/** 資産種類カナ名称 */
	protected String aSSETKIND_NAME_K = null;

	/** 項目1：名称 */
	protected String iTEM1_NAME = null;

	/** 項目1：使用登録区分 */
	protected int iTEM1_KBN;

	/** 項目2：名称 */
	protected String iTEM2_NAME = null;

	/** 項目2：使用登録区分 */
	protected int iTEM2_KBN;

	/** 項目3：名称 */
	protected String iTEM3_NAME = null;

	/** 項目3：使用登録区分 */
	protected int iTEM3_KBN;

	/** 項目4：名称 */
	protected String iTEM4_NAME = null;

	/** 項目4：使用登録区分 */
	protected int iTEM4_KBN;

	/** 資産タイプ */
	protected int aSSETTYPE;

	/** 管理区分マスタリスト */
	protected List<FaAssetKindBookMst> assetKindBookList = null;

	/** 審告資産区分 1:使用 */
	protected int sINKOKUKBN;

	/** 減価クラス */
	protected int dEPR_KIND;

	/** 数使用区分 */
	protected int sUU_CHK;

	/** 単位 */
	protected String uNIT_NAME;

	/** 形態 */
	protected int kEITAI;

	/** 取得価格 */
	protected Item KOS_ITEM;

	/** 取得価格：勘定科目コード */
	protected String kOS_KMK_CODE;

	/** 取得価格：補助コード */
	protected String kOS_HKM_CODE;

	/** 取得価格：内訳コード */
	protected String kOS_UKM_CODE;

	/** 処分損 */
	protected Item KARI_ITEM;

	/** 処分損：勘定科目コード */
	protected String kARI_KMK_CODE;

	/** 処分損：補助コード */
	protected String kARI_HKM_CODE;

	/** 処分損：内訳コード */
	protected String kARI_UKM_CODE;

	/** 処分益 */
	protected Item SYOU_ITEM;

	/** 処分益：勘定科目コード */
	protected String sYOU_KMK_CODE;

	/** 処分益：補助コード */
	protected String sYOU_HKM_CODE;

	/** 処分益：内訳コード */
	protected String sYOU_UKM_CODE;

	/** 減価原価 */
	protected Item GENKA_ITEM;

	/** 減価原価：勘定科目コード */
	protected String gENKA_KMK_CODE;

	/** 減価原価：補助コード */
	protected String gENKA_HKM_CODE;

	/** 減価原価：内訳コード */
	protected String gENKA_UKM_CODE;

	/** 買掛金 */
	protected Item BAI_ITEM;

	/** 買掛金：勘定科目コード */
	protected String bAI_KMK_CODE;

	/** 買掛金：補助コード */
	protected String bAI_HKM_CODE;

	/** 買掛金：内訳コード */
	protected String bAI_UKM_CODE;

	/** 買掛金（売却益） */
	protected Item BAI_EKI_ITEM;

	/** 買掛金（売却益）：勘定科目コード */
	protected String bAI_EKI_KMK_CODE;

	/** 買掛金（売却益）：補助コード */
	protected String bAI_EKI_HKM_CODE;

	/** 買掛金（売却益）：内訳コード */
	protected String bAI_EKI_UKM_CODE;

	/** 買掛金（売却損） */
	protected Item BAI_SON_ITEM;

	/** 買掛金（売却損）：勘定科目コード */
	protected String bAI_SON_KMK_CODE;

	/** 買掛金（売却損）：補助コード */
	protected String bAI_SON_HKM_CODE;

	/** 買掛金（売却損）：内訳コード */
	protected String bAI_SON_UKM_CODE;

	/** 除却売却損益 */
	protected Item JYO_ITEM;

	/** 除却売却損益：勘定科目コード */
	protected String jYO_KMK_CODE;

	/** 除却売却損益：補助コード */
	protected String jYO_HKM_CODE;

	/** 除却売却損益：内訳コード */
	protected String jYO_UKM_CODE;

	/** 減損損失 */
	protected Item GENSON_ITEM;

	/** 減損損失：勘定科目コード */
	protected String gENSON_KMK_CODE;

	/** 減損損失：補助コード */
	protected String gENSON_HKM_CODE;

	/** 減損損失：内訳コード */
	protected String gENSON_UKM_CODE;

	/** 減損損失（相手） */
	protected Item GENSON_AIT_ITEM;

	/** 減損損失（相手）：勘定科目コード */
	protected String gENSON_AIT_KMK_CODE;

	/** 減損損失（相手）：補助コード */
	protected String gENSON_AIT_HKM_CODE;

	/** 減損損失（相手）：内訳コード */
	protected String gENSON_AIT_UKM_CODE;

	/** 登録日 */
	protected Date iNP_DATE = null;

	/** 更新日 */
	protected Date uPD_DATE = null;

	/** プログラムID */
	protected String pRG_ID = null;

	/** ユーザーID */
	protected String uSR_ID = null;

	/** 利用開始日 */
	protected Date sTR_DATE = null;

	/** 利用終了日 */
	protected Date eND_DATE = null;

	/** 除却・譲渡 */
	protected Item JOKYO_ITEM;

	/** 除却・譲渡：勘定科目コード */
	protected String jOKYO_KMK_CODE;

	/** 除却・譲渡：補助コード */
	protected String jOKYO_HKM_CODE;

	/** 除却・譲渡：内訳コード */
	protected String jOKYO_UKM_CODE;

	/** 除却・譲渡（取得価格） */
	protected Item JOKYO_KOS_ITEM;

	/** 除却・譲渡（取得価格）：勘定科目コード */
	protected String jOKYO_KOS_KMK_CODE;

	/** 除却・譲渡（取得価格）：補助コード */
	protected String jOKYO_KOS_HKM_CODE;

	/** 除却・譲渡（取得価格）：内訳コード */
	protected String jOKYO_KOS_UKM_CODE;

	/** 特別償却損 */
	protected Item SP_LOSS_ITEM;

	/** 特別償却損：勘定科目コード */
	protected String SP_LOSS_KMK_CODE;

	/** 特別償却損：補助コード */
	protected String SP_LOSS_HKM_CODE;

	/** 特別償却損：内訳コード */
	protected String SP_LOSS_UKM_CODE;

	/** リース */
	protected Item RISOKU_ITEM;

	/** リース：勘定科目コード */
	protected String rISOKU_KMK_CODE;

	/** リース：補助コード */
	protected String rISOKU_HKM_CODE;

	/** リース：内訳コード */
	protected String rISOKU_UKM_CODE;

	/** 除却・譲渡 借方金額科目コード */
	protected Item DEP_JOKYO_ITEM;

	/** 除却・譲渡 借方金額科目コード：勘定科目コード */
	protected String dEP_JOKYO_KMK_CODE;

	/** 除却・譲渡 借方金額勘定科目コード：補助コード */
	protected String dEP_JOKYO_HKM_CODE;

	/** 除却・譲渡 借方金額科目コード：内訳コード */
	protected String dEP_JOKYO_UKM_CODE;

	/** 集計除却・譲渡 借方金額科目コード */
	protected Item SUM_JOKYO_ITEM;

	/** 集計除却・譲渡 借方金額科目コード：勘定科目コード */
	protected String SUM_JOKYO_KMK_CODE;

	/** 集計除却・譲渡 借方金額勘定科目コード：補助コード */
	protected String SUM_JOKYO_HKM_CODE;

	/** 集計除却・譲渡 借方金額科目コード：内訳コード */
	protected String SUM_JOKYO_UKM_CODE;

	/** 差額 */
	protected Item SAGAKU_ITEM;

	/** 差額：勘定科目コード */
	protected String sAGAKU_KMK_CODE;

	/** 差額：補助コード */
	protected String sAGAKU_HKM_CODE;

	/** 差額：内訳コード */
	protected String sAGAKU_UKM_CODE;

	/** 実勘定 */
	protected Item REAL_ITEM;

	/** 実勘定：勘定科目コード */
	protected String REAL_KMK_CODE;

	/** 実勘定：補助コード */
	protected String REAL_HKM_CODE;

	/** 実勘定：内訳コード */
	protected String REAL_UKM_CODE;

	/** 圧縮積立金勘定 */
	protected Item ASSYUKU_RESV_ITEM;

	/** 圧縮積立金勘定：勘定科目コード */
	protected String aSSYUKU_RESV_KMK_CODE;

	/** 圧縮積立金勘定：補助コード */
	protected String aSSYUKU_RESV_HKM_CODE;

	/** 圧縮積立金勘定：内訳コード */
	protected String aSSYUKU_RESV_UKM_CODE;

	/** 圧縮積立金（差異）勘定科目コード */
	protected Item ASSYUKU_RESV_AITE_ITEM;

	/** 圧縮積立金（差異）勘定科目コード：勘定科目コード */
	protected String aSSYUKU_RESV_AITE_KMK_CODE;

	/** 圧縮積立金（差異）勘定科目コード：補助コード */
	protected String aSSYUKU_RESV_AITE_HKM_CODE;

	/** 圧縮積立金（差異）勘定科目コード：内訳コード */
	protected String aSSYUKU_RESV_AITE_UKM_CODE;

	/** 圧縮損勘定科目コード */
	protected Item ASSYUKU_LOSS_ITEM;

	/** 圧縮損勘定科目コード：勘定科目コード */
	protected String aSSYUKU_LOSS_KMK_CODE;

	/** 圧縮損勘定科目コード：補助コード */
	protected String aSSYUKU_LOSS_HKM_CODE;

	/** 圧縮損勘定科目コード：内訳コード */
	protected String aSSYUKU_LOSS_UKM_CODE;

	/** 準備積立金損勘定科目コード */
	protected Item BREAK_ASSYUKU_RESV_ITEM;

	/** 準備積立金損勘定科目コード：勘定科目コード */
	protected String bREAK_ASSYUKU_RESV_KMK_CODE;

	/** 準備積立金損勘定科目コード：補助コード */
	protected String bREAK_ASSYUKU_RESV_HKM_CODE;

	/** 準備積立金損勘定科目コード：内訳コード */
	protected String bREAK_ASSYUKU_RESV_UKM_CODE;

	/**
	 * 会社コードを返す
	 * 
	 * @return kAI_CODE 会社コード
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * 会社コードを設定する
	 * 
	 * @param kai_code 会社コード
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * 資産種別コードを返す
	 * 
	 * @return aSSETKIND_CODE 資産種別コード
	 */
	public String getASSETKIND_CODE() {
		return aSSETKIND_CODE;
	}

	/**
	 * 資産種別コードを設定する
	 * 
	 * @param assetkind_code 資産種別コード
	 */
	public void setASSETKIND_CODE(String assetkind_code) {
		this.aSSETKIND_CODE = assetkind_code;
	}

	/**
	 * 資産種別名を返す
	 * 
	 * @return aSSETKIND_NAME 資産種別名
	 */
	public String getASSETKIND_NAME() {
		return aSSETKIND_NAME;
	}

	/**
	 * 資産種別名を設定する
	 * 
	 * @param assetkind_name 資産種別名
	 */
	public void setASSETKIND_NAME(String assetkind_name) {
		this.aSSETKIND_NAME = assetkind_name;
	}

	/**
	 * 資産種別名をカナを返す
	 * 
	 * @return aSSETKIND_NAME_K 資産種別名（カナ）
	 */
	public String getASSETKIND_NAME_K() {
		return aSSETKIND_NAME_K;
	}

	/**
	 * 資産種別名を（カナ）設定する
	 * 
	 * @param assetkind_name_k 資産種別名（カナ）
	 */
	public void setASSETKIND_NAME_K(String assetkind_name_k) {
		this.aSSETKIND_NAME_K = assetkind_name_k;
	}

	/**
	 * 資産種別名略称を返す
	 * 
	 * @return aSSETKIND_NAME_S 資産種別名略称
	 */
	public String getASSETKIND_NAME_S() {
		return aSSETKIND_NAME_S;
	}

	/**
	 * 資産種別名を略称を設定する
	 * 
	 * @param assetkind_name_s 資産種別略称
	 */
	public void setASSETKIND_NAME_S(String assetkind_name_s) {
		this.aSSETKIND_NAME_S = assetkind_name_s;
	}

	/**
	 * 項目１：名称を返す
	 * 
	 * @return iTEM1_NAME 項目１：名称
	 */
	public String getITEM1_NAME() {
		return iTEM1_NAME;
	}

	/**
	 * 項目１を設定する
	 * 
	 * @param item1_name
	 * @see #iTEM1_NAME
	 */
	public void setITEM1_NAME(String item1_name) {
		this.iTEM1_NAME = item1_name;
	}

	/**
	 * 項目２：名称を返す
	 * 
	 * @return iTEM2_NAME 項目２：名称
	 */
	public String getITEM2_NAME() {
		return iTEM2_NAME;
	}

	/**
	 * 項目２を設定する
	 * 
	 * @param item2_name
	 * @see #iTEM2_NAME
	 */
	public void setITEM2_NAME(String item2_name) {
		this.iTEM2_NAME = item2_name;
	}

	/**
	 * 項目３：名称を返す
	 * 
	 * @return iTEM3_NAME 項目３：名称
	 */
	public String getITEM3_NAME() {
		return iTEM3_NAME;
	}

	/**
	 * 項目３を設定する
	 * 
	 * @param item3_name
	 * @see #iTEM3_NAME
	 */
	public void setITEM3_NAME(String item3_name) {
		this.iTEM3_NAME = item3_name;
	}

	/**
	 * 項目４：名称を返す
	 * 
	 * @return iTEM4_NAME 項目４：名称
	 */
	public String getITEM4_NAME() {
		return iTEM4_NAME;
	}

	/**
	 * 項目４を設定する
	 * 
	 * @param item4_name
	 * @see #iTEM4_NAME
	 */
	public void setITEM4_NAME(String item4_name) {
		this.iTEM4_NAME = item4_name;
	}

	/**
	 * 項目１区分を返す
	 * 
	 * @return iTEM1_KBN 項目１区分
	 */
	public int getITEM1_KBN() {
		return iTEM1_KBN;
	}

	/**
	 * 項目１区分値を返す
	 * 
	 * @return iTEM1_KBN 項目１区分名称
	 */
	public String getITEM1_KBN_CHAR() {
		// The code string depends only on isItem1Use. Any stored value other than exactly 1, not
		// just 0, yields the second code. Both branches return a non-null string.
		if (isItem1Use()) {
			return "C04103";
		} else {
			return "C04105";
		}
	}

	/**
	 * 項目１は使用するか
	 * 
	 * @return iTEM1_KBNが「1」:使用する:true
	 */
	public boolean isItem1Use() {
		// Only the exact value 1 counts as in use. A value such as 2 or -1, stored through
		// setITEM1_KBN(int), reads as unused. A new instance also reads as unused because the int
		// field starts at 0.
		if (getITEM1_KBN() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 項目１区分を設定する
	 * 
	 * @param item1_kbn
	 * @see #iTEM1_KBN
	 */
	public void setITEM1_KBN(int item1_kbn) {
		// The value is stored as given, with no range check. Values other than 0 and 1 are
		// accepted and then read back as unused by isItem1Use.
		this.iTEM1_KBN = item1_kbn;
	}

	/**
	 * 項目１区分を設定する
	 * 
	 * @param item1_kbn iTEM項目１区分（true: 1、false: 0）
	 */
	public void setITEM1_KBN_BLN(boolean item1_kbn) {
		// This normalizes to 1 or 0, so the value written here always round-trips through
		// isItem1Use and getITEM1_KBN_CHAR.
		if (item1_kbn) {
			this.iTEM1_KBN = 1;
		} else {
			this.iTEM1_KBN = 0;
		}
	}

	/**
	 * 項目２区分を返す
	 * 
	 * @return iTEM2_KBN
	 */
	public int getITEM2_KBN() {
		return iTEM2_KBN;
	}

	/**
	 * 項目２区分値を返す
	 * 
	 * @return iTEM2_KBN
	 */
	public String getITEM2_KBN_CHAR() {
		// As for item 1, the code string follows isItem2Use alone, so every value but 1 gives the
		// second code.
		if (isItem2Use()) {
			return "C04103";
		} else {
			return "C04105";
		}
	}

	/**
	 * 項目２は使用するか
	 * 
	 * @return iTEM2_KBNが「1」:使用する:true
	 */
	public boolean isItem2Use() {
		// Exactly 1 means in use. Any other value, including the default 0 and out-of-range values
		// from setITEM2_KBN(int), reads as unused.
		if (getITEM2_KBN() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 項目２区分を設定する
	 * 
	 * @param item2_kbn
	 * @see #iTEM2_KBN
	 */
	public void setITEM2_KBN(int item2_kbn) {
		this.iTEM2_KBN = item2_kbn;
	}

	/**
	 * 項目２区分を設定する
	 * 
	 * @param item2_kbn iTEM項目２区分（true: 1、false: 0）
	 */
	public void setITEM2_KBN_BLN(boolean item2_kbn) {
		// Stores only 1 or 0, so the boolean written here reads back unchanged through isItem2Use.
		if (item2_kbn) {
			this.iTEM2_KBN = 1;
		} else {
			this.iTEM2_KBN = 0;
		}
	}

	/**
	 * 項目３区分を返す
	 * 
	 * @return iTEM3_KBN
	 */
	public int getITEM3_KBN() {
		return iTEM3_KBN;
	}

	/**
	 * 項目３区分値を返す
	 * 
	 * @return iTEM3_KBN
	 */
	public String getITEM3_KBN_CHAR() {
		// The code string follows isItem3Use alone, so any value other than 1 yields the second
		// code and never null.
		if (isItem3Use()) {
			return "C04103";
		} else {
			return "C04105";
		}
	}

	/**
	 * 項目３は使用するか
	 * 
	 * @return iTEM3_KBNが「1」:使用する:true
	 */
	public boolean isItem3Use() {
		// Exactly 1 means in use. Every other stored value, including an unset 0, reads as unused.
		if (getITEM3_KBN() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 項目３区分を設定する
	 * 
	 * @param item3_kbn
	 * @see #iTEM3_KBN
	 */
	public void setITEM3_KBN(int item3_kbn) {
		this.iTEM3_KBN = item3_kbn;
	}

	/**
	 * 項目３区分を設定する
	 * 
	 * @param item3_kbn iTEM項目３区分（true: 1、false: 0）
	 */
	public void setITEM3_KBN_BLN(boolean item3_kbn) {
		// Stores only 1 or 0, keeping the field within the two values isItem3Use distinguishes.
		if (item3_kbn) {
			this.iTEM3_KBN = 1;
		} else {
			this.iTEM3_KBN = 0;
		}
	}

	/**
	 * 項目４区分を返す
	 * 
	 * @return iTEM4_KBN
	 */
	public int getITEM4_KBN() {
		return iTEM4_KBN;
	}

	/**
	 * 項目４区分値を返す
	 * 
	 * @return iTEM4_KBN
	 */
	public String getITEM4_KBN_CHAR() {
		// The code string follows isItem4Use alone. Any stored value other than 1 gives the second
		// code.
		if (isItem4Use()) {
			return "C04103";
		} else {
			return "C04105";
		}
	}

	/**
	 * 項目４は使用するか
	 * 
	 * @return iTEM4_KBNが「1」:使用する:true
	 */
	public boolean isItem4Use() {
		// Exactly 1 means in use. The int setter accepts anything, and all other values read as
		// unused here.
		if (getITEM4_KBN() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 項目４区分を設定する
	 * 
	 * @param item4_kbn
	 * @see #iTEM4_KBN
	 */
	public void setITEM4_KBN(int item4_kbn) {
		this.iTEM4_KBN = item4_kbn;
	}

	/**
	 * 項目４区分を設定する(bln版)
	 * 
	 * @param item4_kbn iTEM項目４区分（true: 1、false: 0）
	 */
	public void setITEM4_KBN_BLN(boolean item4_kbn) {
		// Stores only 1 or 0, so a later isItem4Use call returns the same boolean.
		if (item4_kbn) {
			this.iTEM4_KBN = 1;
		} else {
			this.iTEM4_KBN = 0;
		}
	}

	/**
	 * 資産タイプを返す
	 * 
	 * @return aSSETTYPE
	 */
	public int getASSETTYPE() {
		return aSSETTYPE;
	}

	/**
	 * 資産タイプを文字にしてを返す
	 * 
	 * @return aSSETTYPE
	 */
	public String getASSETTYPE_CHAR() {
		// Only 1 and 2 have a code string. Every other value returns null, and that includes 0,
		// which a new instance holds until setASSETTYPE is called. Callers must handle null here.
		if (getASSETTYPE() == 1) {
			return "C04046";
		} else if (getASSETTYPE() == 2) {
			return "C04047";
		} else {
			return null;
		}
	}

	/**
	 * 資産タイプを設定する
	 * 
	 * @param assettype
	 * @see #aSSETTYPE
	 */
	public void setASSETTYPE(int assettype) {
		this.aSSETTYPE = assettype;
	}

	/**
	 * 管理区分マスタを返す
	 * 
	 * @return assetKindBookList
	 */
	public List<FaAssetKindBookMst> getAssetKindBookList() {
		// This returns the held list itself, not a copy, and it is null until a list is set.
		// Changes made through the returned list affect this object.
		return assetKindBookList;
	}

	/**
	 * 資産区分マスタのNOを指定して該当資産区分管理マスタを返す
	 * 
	 * @param bookNo
	 * @return 該当資産区分管理マスタ（無ければnull）
	 */
	public FaAssetKindBookMst getAssetKindBookByBookNo(int bookNo) {
		// A null list is answered with null, the same result as a book number that is absent, so a
		// caller cannot tell a list that was never set from an entry that does not exist. An empty
		// list also returns null.
		if (assetKindBookList == null) {
			return null;
		}
		// The list is scanned in order and the first match is returned. If two entries share a
		// book number, later ones are never reached by this method.
		for (FaAssetKindBookMst book : assetKindBookList) {
			if (book.getBOOK_NO() == bookNo) {
				return book;
			}
		}
		return null;
	}

	/**
	 * 管理区分マスタを設定する
	 * 
	 * @param assetKindBookList 管理区分マスタ
	 * @see #assetKindBookList
	 */
	public void setAssetKindBookList(List<FaAssetKindBookMst> assetKindBookList) {
		// The caller's list is kept by reference, not copied. Later additions or removals made
		// through that list change what getAssetKindBookList and getAssetKindBookByBookNo see.
		// Null is accepted and makes the lookup return null.
		this.assetKindBookList = assetKindBookList;
	}

	/**
	 * 審告資産区分を返す
	 * 
	 * @return sINKOKUKBN 審告資産区分
	 */
	public int getSINKOKUKBN() {
		return sINKOKUKBN;
	}

	/**
	 * 審告資産区分を返す
	 * 
	 * @return sINKOKUKBN 審告資産区分GRPキー
	 */
	public String getSINKOKUKBN_CHAR() {
		// Only exactly 1 selects the first code. 0, negative numbers and any other value all get
		// the second, so this method always returns a non-null string.
		if (getSINKOKUKBN() == 1) {
			return "C04051";
		} else {
			return "C04050";
		}
	}

	/**
	 * 審告資産区分は有りか
	 * 
	 * @return sINKOKUKBNが「1」:有り:true
	 */
	public boolean isSinkokuUse() {
		// This test and getSINKOKUKBN_CHAR both key on exactly 1, so they agree for every stored
		// value. Changing one comparison without the other would let the flag and its code string
		// disagree.
		if (getSINKOKUKBN() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 審告資産区分を設定する
	 * 
	 * @param sinkokukbn 審告資産区分
	 * @see #sINKOKUKBN
	 */
	public void setSINKOKUKBN(int sinkokukbn) {
		this.sINKOKUKBN = sinkokukbn;
	}

	/**
	 * 審告資産区分を設定する
	 * 
	 * @param sinkokukbn 審告資産区分
	 */
	public void setSINKOKUKBN_BLN(boolean sinkokukbn) {
		// This goes through setSINKOKUKBN rather than writing the field, unlike the item flag
		// setters. A subclass that overrides setSINKOKUKBN therefore also changes what this method
		// stores. Only 1 or 0 is passed.
		if (sinkokukbn) {
			setSINKOKUKBN(1);
		} else {
			setSINKOKUKBN(0);
		}
	}

	/**
	 * 減価クラスを返す
	 * 
	 * @return dEPR_KIND 減価クラス
	 */
	public int getDEPR_KIND() {
		return dEPR_KIND;
	}

	/**
	 * 減価クラスを文字で返す
	 * 
	 * @return dEPR_KIND 減価クラス
	 */
	public String getDEPR_KIND_CHAR() {
		// Classes 1 to 6 each map to one fixed code string. Any value outside 1–6 returns null,
		// including the int default 0 of an unset instance. A new class value needs a branch here,
		// or it reads as null.
		if (getDEPR_KIND() == 1) {
			return "C04106";
		} else if (getDEPR_KIND() == 2) {
			return "C04107";
		} else if (getDEPR_KIND() == 3) {
			return "C00892";
		} else if (getDEPR_KIND() == 4) {
			return "C04108";
		} else if (getDEPR_KIND() == 5) {
			return "C04109";
		} else if (getDEPR_KIND() == 6) {
			return "C04110";
		} else {
			return null;
		}
	}

	/**
	 * 減価クラスを設定する
	 * 
	 * @param depr_kind 減価クラス
	 * @see #dEPR_KIND
	 */
	public void setDEPR_KIND(int depr_kind) {
		this.dEPR_KIND = depr_kind;
	}

	/**
	 * 数使用区分を返す
	 * 
	 * @return sUU_CHK 数使用区分
	 */
	public int getSUU_CHK() {
		return sUU_CHK;
	}

	/**
	 * 数使用区分を文字で返す
	 * 
	 * @return sUU_CHK 数使用区分
	 */
	public String getSUU_CHK_CHAR() {
		// Only exactly 1 selects the first code string. Every other value, including the default
		// 0, gets the second, so the result is never null.
		if (getSUU_CHK() == 1) {
			return "C04053";
		} else {
			return "C10594";
		}
	}

	/**
	 * 数使用区分は使用するか
	 * 
	 * @return sUU_CHKが「1」:使用する:true
	 */
	public boolean isSuuUse() {
		// The same value 1 is tested in getSUU_CHK_CHAR. Both must change together, or the flag
		// and its code string would disagree.
		if (getSUU_CHK() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * 数使用区分を設定する
	 * 
	 * @param suu_chk 数使用区分
	 * @see #sUU_CHK
	 */
	public void setSUU_CHK(int suu_chk) {
		this.sUU_CHK = suu_chk;
	}

	/**
	 * 数使用区分を設定する
	 * 
	 * @param suu_chk 数使用区分
	 */
	public void setSUU_CHK_BLN(boolean suu_chk) {

		if (suu_chk) {
			// This goes through setSUU_CHK rather than writing the field, so an override of
			// setSUU_CHK also applies here. Only 1 or 0 is stored by this path.
			setSUU_CHK(1);
		} else {
			setSUU_CHK(0);
		}
	}

	/**
	 * 単位を返す
	 * 
	 * @return uNIT_NAME 単位
	 */
	public String getUNIT_NAME() {
		return uNIT_NAME;
	}

	/**
	 * 単位を設定する
	 * 
	 * @param unit_name 単位
	 * @see #uNIT_NAME
	 */
	public void setUNIT_NAME(String unit_name) {
		this.uNIT_NAME = unit_name;
	}

	/**
	 * 形態を返す
	 * 
	 * @return kEITAI 形態
	 */
	public int getKEITAI() {
		return kEITAI;
	}

	/**
	 * 形態を文字で返す
	 * 
	 * @return kEITAI 形態（グループキー）
	 */
	public String getKEITAI_CHAR() {
		// Unlike the asset type and depreciation class lookups, this one never returns null. Any
		// value other than 1 or 2, including an unset 0, falls through to the third code string.
		if (getKEITAI() == 1) {
			return "C00526";
		} else if (getKEITAI() == 2) {
			return "C00513";
		} else {
			return "C00338";
		}
	}

	/**
	 * 形態を設定する
	 * 
	 * @param keitai 形態
	 * @see #kEITAI
	 */
	public void setKEITAI(int keitai) {
		this.kEITAI = keitai;
	}

	/**
	 * 利用開始日を返す
	 * 
	 * @return sTR_DATE 利用開始日
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	/**
	 * 利用開始日を設定する
	 * 
	 * @param str_date 利用開始日
	 * @see #sTR_DATE
	 */
	public void setSTR_DATE(Date str_date) {
		// The Date reference is stored, not copied. Because java.util.Date is mutable, later
		// changes to the passed object also change this field. No comparison with the end date is
		// made here.
		this.sTR_DATE = str_date;
	}

	/**
	 * 利用終了日を返す
	 * 
	 * @return eND_DATE 利用終了日
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}

	/**
	 * 利用終了日を設定する
	 * 
	 * @param end_date 利用終了日
	 * @see #eND_DATE
	 */
	public void setEND_DATE(Date end_date) {
		// The Date reference is stored as given, so the caller's object and this field stay
		// linked. The end date is not checked against the start date in this class.
		this.eND_DATE = end_date;
	}

	/**
	 * 登録日を返す
	 * 
	 * @return iNP_DATE 登録日
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	/**
	 * 登録日を設定する
	 * 
	 * @param inp_date 登録日
	 * @see #iNP_DATE
	 */
	public void setINP_DATE(Date inp_date) {
		// The Date reference is kept, not copied. Mutating the caller's Date afterwards changes
		// the value this object reports.
		this.iNP_DATE = inp_date;
	}

	/**
	 * プログラムIDを返す
	 * 
	 * @return pRG_ID プログラムID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * プログラムIDを設定する
	 * 
	 * @param prg_id プログラムID
	 * @see #pRG_ID
	 */
	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * 更新日を返す
	 * 
	 * @return uPD_DATE 更新日
	 */
	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	/**
	 * 更新日を設定する
	 * 
	 * @param upd_date 更新日
	 * @see #uPD_DATE
	 */
	public void setUPD_DATE(Date upd_date) {
		// The same Date sharing applies as for the other date setters. The reference is stored,
		// not a copy.
		this.uPD_DATE = upd_date;
	}

	/**
	 * ユーザーIDを返す
	 * 
	 * @return uSR_ID ユーザーID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * ユーザーIDを設定する
	 * 
	 * @param usr_id ユーザーID
	 * @see #uSR_ID
	 */
	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * @return bAI_EKI_HKM_CODE 買掛金（売却益）：補助コード
	 */
	public String getBAI_EKI_HKM_CODE() {
		return bAI_EKI_HKM_CODE;
	}

	/**
	 * @param bai_eki_hkm_code 買掛金（売却益）：補助コード
	 */
	public void setBAI_EKI_HKM_CODE(String bai_eki_hkm_code) {
		bAI_EKI_HKM_CODE = bai_eki_hkm_code;
	}

	/**
	 * @return bAI_EKI_KMK_CODE 買掛金（売却益）：勘定科目コード
	 */
	public String getBAI_EKI_KMK_CODE() {
		return bAI_EKI_KMK_CODE;
	}

	/**
	 * @param bai_eki_kmk_code 買掛金（売却益）：勘定科目コード
	 */
	public void setBAI_EKI_KMK_CODE(String bai_eki_kmk_code) {
		bAI_EKI_KMK_CODE = bai_eki_kmk_code;
	}

	/**
	 * @return bAI_EKI_UKM_CODE 買掛金（売却益）：内訳コード
	 */
	public String getBAI_EKI_UKM_CODE() {
		return bAI_EKI_UKM_CODE;
	}

	/**
	 * @param bai_eki_ukm_code 買掛金（売却益）：内訳コード
	 */
	public void setBAI_EKI_UKM_CODE(String bai_eki_ukm_code) {
		bAI_EKI_UKM_CODE = bai_eki_ukm_code;
	}

	/**
	 * @return bAI_HKM_CODE 買掛金：補助コード
	 */
	public String getBAI_HKM_CODE() {
		return bAI_HKM_CODE;
	}

	/**
	 * @param bai_hkm_code 買掛金：補助コード
	 */
	public void setBAI_HKM_CODE(String bai_hkm_code) {
		bAI_HKM_CODE = bai_hkm_code;
	}

	/**
	 * @return bAI_KMK_CODE 買掛金：勘定科目コード
	 */
	public String getBAI_KMK_CODE() {
		return bAI_KMK_CODE;
	}

	/**
	 * @param bai_kmk_code {@link #bAI_KMK_CODE}
	 */
	public void setBAI_KMK_CODE(String bai_kmk_code) {
		bAI_KMK_CODE = bai_kmk_code;
	}

	/**
	 * @return bAI_SON_HKM_CODE 買掛金（売却損）：補助コード
	 */
	public String getBAI_SON_HKM_CODE() {
		return bAI_SON_HKM_CODE;
	}

	/**
	 * @param bai_son_hkm_code 買掛金（売却損）：補助コード
	 */
	public void setBAI_SON_HKM_CODE(String bai_son_hkm_code) {
		bAI_SON_HKM_CODE = bai_son_hkm_code;
	}

	/**
	 * @return bAI_SON_KMK_CODE 買掛金（売却損）：勘定科目コード
	 */
	public String getBAI_SON_KMK_CODE() {
		return bAI_SON_KMK_CODE;
	}

	/**
	 * @param bai_son_kmk_code 買掛金（売却損）：勘定科目コード
	 */
	public void setBAI_SON_KMK_CODE(String bai_son_kmk_code) {
		bAI_SON_KMK_CODE = bai_son_kmk_code;
	}

	/**
	 * @return bAI_SON_UKM_CODE 買掛金（売却損）：内訳コード
	 */
	public String getBAI_SON_UKM_CODE() {
		return bAI_SON_UKM_CODE;
	}

	/**
	 * @param bai_son_ukm_code 買掛金（売却損）：内訳コード
	 */
	public void setBAI_SON_UKM_CODE(String bai_son_ukm_code) {
		bAI_SON_UKM_CODE = bai_son_ukm_code;
	}

	/**
	 * @return bAI_UKM_CODE 買掛金：内訳コード
	 */
	public String getBAI_UKM_CODE() {
		return bAI_UKM_CODE;
	}

	/**
	 * @param bai_ukm_code 買掛金：内訳コード
	 */
	public void setBAI_UKM_CODE(String bai_ukm_code) {
		bAI_UKM_CODE = bai_ukm_code;
	}

	/**
	 * @return gENKA_HKM_CODE 減価原価：補助コード
	 */
	public String getGENKA_HKM_CODE() {
		return gENKA_HKM_CODE;
	}

	/**
	 * @param genka_hkm_code 減価原価：補助コード
	 */
	public void setGENKA_HKM_CODE(String genka_hkm_code) {
		gENKA_HKM_CODE = genka_hkm_code;
	}

	/**
	 * @return gENKA_KMK_CODE 減価原価：勘定科目コード
	 */
	public String getGENKA_KMK_CODE() {
		return gENKA_KMK_CODE;
	}

	/**
	 * @param genka_kmk_code 減価原価：勘定科目コード
	 */
	public void setGENKA_KMK_CODE(String genka_kmk_code) {
		gENKA_KMK_CODE = genka_kmk_code;
	}

	/**
	 * @return gENKA_UKM_CODE 減価原価：内訳コード
	 */
	public String getGENKA_UKM_CODE() {
		return gENKA_UKM_CODE;
	}

	/**
	 * @param genka_ukm_code 減価原価：内訳コード
	 */
	public void setGENKA_UKM_CODE(String genka_ukm_code) {
		gENKA_UKM_CODE = genka_ukm_code;
	}

	/**
	 * @return gENSON_AIT_HKM_CODE 減損損失（相手）：補助コード
	 */
	public String getGENSON_AIT_HKM_CODE() {
		return gENSON_AIT_HKM_CODE;
	}

	/**
	 * @param genson_ait_hkm_code 減損損失（相手）：補助コード
	 */
	public void setGENSON_AIT_HKM_CODE(String genson_ait_hkm_code) {
		gENSON_AIT_HKM_CODE = genson_ait_hkm_code;
	}

	/**
	 * @return gENSON_AIT_KMK_CODE 減損損失（相手）：勘定科目コード
	 */
	public String getGENSON_AIT_KMK_CODE() {
		return gENSON_AIT_KMK_CODE;
	}

	/**
	 * @param genson_ait_kmk_code 減損損失（相手）：勘定科目コード
	 */
	public void setGENSON_AIT_KMK_CODE(String genson_ait_kmk_code) {
		gENSON_AIT_KMK_CODE = genson_ait_kmk_code;
	}

	/**
	 * @return gENSON_AIT_UKM_CODE 減損損失（相手）：内訳コード
	 */
	public String getGENSON_AIT_UKM_CODE() {
		return gENSON_AIT_UKM_CODE;
	}

	/**
	 * @param genson_ait_ukm_code 減損損失（相手）：内訳コード
	 */
	public void setGENSON_AIT_UKM_CODE(String genson_ait_ukm_code) {
		gENSON_AIT_UKM_CODE = genson_ait_ukm_code;
	}

	/**
	 * @return gENSON_HKM_CODE 減損損失：補助コード
	 */
	public String getGENSON_HKM_CODE() {
		return gENSON_HKM_CODE;
	}

	/**
	 * @param genson_hkm_code 減損損失：補助コード
	 */
	public void setGENSON_HKM_CODE(String genson_hkm_code) {
		gENSON_HKM_CODE = genson_hkm_code;
	}

	/**
	 * @return gENSON_KMK_CODE 減損損失：勘定科目コード
	 */
	public String getGENSON_KMK_CODE() {
		return gENSON_KMK_CODE;
	}

	/**
	 * @param genson_kmk_code 減損損失：勘定科目コード
	 */
	public void setGENSON_KMK_CODE(String genson_kmk_code) {
		gENSON_KMK_CODE = genson_kmk_code;
	}

	/**
	 * @return gENSON_UKM_CODE 減損損失：内訳コード
	 */
	public String getGENSON_UKM_CODE() {
		return gENSON_UKM_CODE;
	}

	/**
	 * @param genson_ukm_code 減損損失：内訳コード
	 */
	public void setGENSON_UKM_CODE(String genson_ukm_code) {
		gENSON_UKM_CODE = genson_ukm_code;
	}

	/**
	 * @return jYO_HKM_CODE 除却売却損益：補助コード
	 */
	public String getJYO_HKM_CODE() {
		return jYO_HKM_CODE;
	}

	/**
	 * @param jyo_hkm_code 除却売却損益：補助コード
	 */
	public void setJYO_HKM_CODE(String jyo_hkm_code) {
		jYO_HKM_CODE = jyo_hkm_code;
	}

	/**
	 * @return jYO_KMK_CODE 除却売却損益：勘定科目コード
	 */
	public String getJYO_KMK_CODE() {
		return jYO_KMK_CODE;
	}

	/**
	 * @param jyo_kmk_code 除却売却損益：勘定科目コード
	 */
	public void setJYO_KMK_CODE(String jyo_kmk_code) {
		jYO_KMK_CODE = jyo_kmk_code;
	}

	/**
	 * @return jYO_UKM_CODE 除却売却損益：内訳コード
	 */
	public String getJYO_UKM_CODE() {
		return jYO_UKM_CODE;
	}

	/**
	 * @param jyo_ukm_code 除却売却損益：内訳コード
	 */
	public void setJYO_UKM_CODE(String jyo_ukm_code) {
		jYO_UKM_CODE = jyo_ukm_code;
	}

	/**
	 * @return kARI_HKM_CODE 処分損：補助コード
	 */
	public String getKARI_HKM_CODE() {
		return kARI_HKM_CODE;
	}

	/**
	 * @param kari_hkm_code 処分損：補助コード
	 */
	public void setKARI_HKM_CODE(String kari_hkm_code) {
		kARI_HKM_CODE = kari_hkm_code;
	}

	/**
	 * @return kARI_KMK_CODE 処分損：勘定科目コード
	 */
	public String getKARI_KMK_CODE() {
		return kARI_KMK_CODE;
	}

	/**
	 * @param kari_kmk_code 処分損：勘定科目コード
	 */
	public void setKARI_KMK_CODE(String kari_kmk_code) {
		kARI_KMK_CODE = kari_kmk_code;
	}

	/**
	 * @return kARI_UKM_CODE 処分損：内訳コード
	 */
	public String getKARI_UKM_CODE() {
		return kARI_UKM_CODE;
	}

	/**
	 * @param kari_ukm_code 処分損：内訳コード
	 */
	public void setKARI_UKM_CODE(String kari_ukm_code) {
		kARI_UKM_CODE = kari_ukm_code;
	}

	/**
	 * @return kOS_HKM_CODE 取得価格：補助コード
	 */
	public String getKOS_HKM_CODE() {
		return kOS_HKM_CODE;
	}

	/**
	 * @param kos_hkm_code 取得価格：補助コード
	 */
	public void setKOS_HKM_CODE(String kos_hkm_code) {
		kOS_HKM_CODE = kos_hkm_code;
	}

	/**
	 * @return kOS_KMK_CODE 取得価格：勘定科目コード
	 */
	public String getKOS_KMK_CODE() {
		return kOS_KMK_CODE;
	}

	/**
	 * @param kos_kmk_code 取得価格：勘定科目コード
	 */
	public void setKOS_KMK_CODE(String kos_kmk_code) {
		// The code strings for an account and its Item field (here KOS_ITEM) are set
		// independently. Nothing in this class keeps them consistent, so a caller changing one
		// must set the other itself.
		kOS_KMK_CODE = kos_kmk_code;
	}

	/**
	 * @return kOS_UKM_CODE 取得価格：内訳コード
	 */
	public String getKOS_UKM_CODE() {
		return kOS_UKM_CODE;
	}

	/**
	 * @param kos_ukm_code 取得価格：内訳コード
	 */
	public void setKOS_UKM_CODE(String kos_ukm_code) {
		kOS_UKM_CODE = kos_ukm_code;
	}

	/**
	 * @return sYOU_HKM_CODE 処分益：補助コード
	 */
	public String getSYOU_HKM_CODE() {
		return sYOU_HKM_CODE;
	}

	/**
	 * @param syou_hkm_code 処分益：補助コード
	 */
	public void setSYOU_HKM_CODE(String syou_hkm_code) {
		sYOU_HKM_CODE = syou_hkm_code;
	}

	/**
	 * @return sYOU_KMK_CODE 処分益：勘定科目コード
	 */
	public String getSYOU_KMK_CODE() {
		return sYOU_KMK_CODE;
	}

	/**
	 * @param syou_kmk_code 処分益：勘定科目コード
	 */
	public void setSYOU_KMK_CODE(String syou_kmk_code) {
		sYOU_KMK_CODE = syou_kmk_code;
	}

	/**
	 * @return sYOU_UKM_CODE 処分益：内訳コード
	 */
	public String getSYOU_UKM_CODE() {
		return sYOU_UKM_CODE;
	}

	/**
	 * @param syou_ukm_code 処分益：内訳コード
	 */
	public void setSYOU_UKM_CODE(String syou_ukm_code) {
		sYOU_UKM_CODE = syou_ukm_code;
	}

	/**
	 * @return jOKYO_HKM_CODE 除却・譲渡：補助コード
	 */
	public String getJOKYO_HKM_CODE() {
		return jOKYO_HKM_CODE;
	}

	/**
	 * @param jokyo_hkm_code 除却・譲渡：補助コード
	 */
	public void setJOKYO_HKM_CODE(String jokyo_hkm_code) {
		jOKYO_HKM_CODE = jokyo_hkm_code;
	}

	/**
	 * @return jOKYO_KMK_CODE 除却・譲渡：勘定科目コード
	 */
	public String getJOKYO_KMK_CODE() {
		return jOKYO_KMK_CODE;
	}

	/**
	 * @param jokyo_kmk_code 除却・譲渡：勘定科目コード
	 */
	public void setJOKYO_KMK_CODE(String jokyo_kmk_code) {
		jOKYO_KMK_CODE = jokyo_kmk_code;
	}

	/**
	 * @return jOKYO_UKM_CODE 除却・譲渡：内訳コード
	 */
	public String getJOKYO_UKM_CODE() {
		return jOKYO_UKM_CODE;
	}

	/**
	 * @param jokyo_ukm_code 除却・譲渡：内訳コード
	 */
	public void setJOKYO_UKM_CODE(String jokyo_ukm_code) {
		jOKYO_UKM_CODE = jokyo_ukm_code;
	}

	/**
	 * @return rISOKU_HKM_CODE リース：補助コード
	 */
	public String getRISOKU_HKM_CODE() {
		return rISOKU_HKM_CODE;
	}

	/**
	 * @param risoku_hkm_code リース：補助コード
	 */
	public void setRISOKU_HKM_CODE(String risoku_hkm_code) {
		rISOKU_HKM_CODE = risoku_hkm_code;
	}

	/**
	 * @return rISOKU_KMK_CODE リース：勘定科目コード
	 */
	public String getRISOKU_KMK_CODE() {
		return rISOKU_KMK_CODE;
	}

	/**
	 * @param risoku_kmk_code リース：勘定科目コード
	 */
	public void setRISOKU_KMK_CODE(String risoku_kmk_code) {
		rISOKU_KMK_CODE = risoku_kmk_code;
	}

	/**
	 * @return rISOKU_UKM_CODE リース：内訳コード
	 */
	public String getRISOKU_UKM_CODE() {
		return rISOKU_UKM_CODE;
	}

	/**
	 * @param risoku_ukm_code リース：内訳コード
	 */
	public void setRISOKU_UKM_CODE(String risoku_ukm_code) {
		rISOKU_UKM_CODE = risoku_ukm_code;
	}

	/**
	 * @return dEP_JOKYO_HKM_CODE 除却・譲渡借方金額：補助コード
	 */
	public String getDEP_JOKYO_HKM_CODE() {
		return dEP_JOKYO_HKM_CODE;
	}

	/**
	 * @param depjokyo_hkm_code 除却・譲渡借方金額：補助コード
	 */
	public void setDEP_JOKYO_HKM_CODE(String depjokyo_hkm_code) {
		dEP_JOKYO_HKM_CODE = depjokyo_hkm_code;
	}

	/**
	 * @return dEP_JOKYO_KMK_CODE 除却・譲渡借方金額：勘定科目コード
	 */
	public String getDEP_JOKYO_KMK_CODE() {
		return dEP_JOKYO_KMK_CODE;
	}

	/**
	 * @param depjokyo_kmk_code 除却・譲渡借方金額：勘定科目コード
	 */
	public void setDEP_JOKYO_KMK_CODE(String depjokyo_kmk_code) {
		dEP_JOKYO_KMK_CODE = depjokyo_kmk_code;
	}

	/**
	 * @return dEP_JOKYO_UKM_CODE 除却・譲渡借方金額：内訳コード
	 */
	public String getDEP_JOKYO_UKM_CODE() {
		return dEP_JOKYO_UKM_CODE;
	}

	/**
	 * @param depjokyo_ukm_code 除却・譲渡借方金額：内訳コード
	 */
	public void setDEP_JOKYO_UKM_CODE(String depjokyo_ukm_code) {
		dEP_JOKYO_UKM_CODE = depjokyo_ukm_code;
	}

	/**
	 * @return sAGAKU_HKM_CODE 差額：補助コード
	 */
	public String getSAGAKU_HKM_CODE() {
		return sAGAKU_HKM_CODE;
	}

	/**
	 * @param sagaku_hkm_code 差額：補助コード
	 */
	public void setSAGAKU_HKM_CODE(String sagaku_hkm_code) {
		sAGAKU_HKM_CODE = sagaku_hkm_code;
	}

	/**
	 * @return sAGAKU_KMK_CODE 差額：勘定科目コード
	 */
	public String getSAGAKU_KMK_CODE() {
		return sAGAKU_KMK_CODE;
	}

	/**
	 * @param sagaku_kmk_code 差額：勘定科目コード
	 */
	public void setSAGAKU_KMK_CODE(String sagaku_kmk_code) {
		sAGAKU_KMK_CODE = sagaku_kmk_code;
	}

	/**
	 * @return sAGAKU_UKM_CODE 差額：内訳コード
	 */
	public String getSAGAKU_UKM_CODE() {
		return sAGAKU_UKM_CODE;
	}

	/**
	 * @param sagaku_ukm_code 差額：内訳コード
	 */
	public void setSAGAKU_UKM_CODE(String sagaku_ukm_code) {
		sAGAKU_UKM_CODE = sagaku_ukm_code;
	}

	/**
	 * @return aSSYUKU_LOSS_HKM_CODE 圧縮損：補助コード
	 */
	public String getASSYUKU_LOSS_HKM_CODE() {
		return aSSYUKU_LOSS_HKM_CODE;
	}

	/**
	 * @param assyuku_loss_hkm_code 圧縮損：補助コード
	 */
	public void setASSYUKU_LOSS_HKM_CODE(String assyuku_loss_hkm_code) {
		aSSYUKU_LOSS_HKM_CODE = assyuku_loss_hkm_code;
	}

	/**
	 * @return aSSYUKU_LOSS_KMK_CODE 圧縮損：勘定科目コード
	 */
	public String getASSYUKU_LOSS_KMK_CODE() {
		return aSSYUKU_LOSS_KMK_CODE;
	}

	/**
	 * @param assyuku_loss_kmk_code 圧縮損：勘定科目コード
	 */
	public void setASSYUKU_LOSS_KMK_CODE(String assyuku_loss_kmk_code) {
		aSSYUKU_LOSS_KMK_CODE = assyuku_loss_kmk_code;
	}

	/**
	 * @return aSSYUKU_LOSS_UKM_CODE 圧縮損：内訳コード
	 */
	public String getASSYUKU_LOSS_UKM_CODE() {
		return aSSYUKU_LOSS_UKM_CODE;
	}

	/**
	 * @param assyuku_loss_ukm_code 圧縮損：内訳コード
	 */
	public void setASSYUKU_LOSS_UKM_CODE(String assyuku_loss_ukm_code) {
		aSSYUKU_LOSS_UKM_CODE = assyuku_loss_ukm_code;
	}

	/**
	 * @return aSSYUKU_RESV_AITE_HKM_CODE 圧縮積立金（差異）勘定：補助コード
	 */
	public String getASSYUKU_RESV_AITE_HKM_CODE() {
		return aSSYUKU_RESV_AITE_HKM_CODE;
	}

	/**
	 * @param assyuku_resv_aite_hkm_code 圧縮積立金（差異）勘定：補助コード
	 */
	public void setASSYUKU_RESV_AITE_HKM_CODE(String assyuku_resv_aite_hkm_code) {
		aSSYUKU_RESV_AITE_HKM_CODE = assyuku_resv_aite_hkm_code;
	}

	/**
	 * @return aSSYUKU_RESV_AITE_KMK_CODE 圧縮積立金（差異）勘定：勘定科目コード
	 */
	public String getASSYUKU_RESV_AITE_KMK_CODE() {
		return aSSYUKU_RESV_AITE_KMK_CODE;
	}

	/**
	 * @param assyuku_resv_aite_kmk_code 圧縮積立金（差異）勘定：勘定科目コード
	 */
	public void setASSYUKU_RESV_AITE_KMK_CODE(String assyuku_resv_aite_kmk_code) {
		aSSYUKU_RESV_AITE_KMK_CODE = assyuku_resv_aite_kmk_code;
	}

	/**
	 * @return aSSYUKU_RESV_AITE_UKM_CODE 圧縮積立金（差異）勘定：内訳コード
	 */
	public String getASSYUKU_RESV_AITE_UKM_CODE() {
		return aSSYUKU_RESV_AITE_UKM_CODE;
	}

	/**
	 * @param assyuku_resv_aite_ukm_code 圧縮積立金（差異）勘定：内訳コード
	 */
	public void setASSYUKU_RESV_AITE_UKM_CODE(String assyuku_resv_aite_ukm_code) {
		aSSYUKU_RESV_AITE_UKM_CODE = assyuku_resv_aite_ukm_code;
	}

	/**
	 * @return aSSYUKU_RESV_HKM_CODE 圧縮積立金勘定：補助コード
	 */
	public String getASSYUKU_RESV_HKM_CODE() {
		return aSSYUKU_RESV_HKM_CODE;
	}

	/**
	 * @param assyuku_resv_hkm_code 圧縮積立金勘定：補助コード
	 */
	public void setASSYUKU_RESV_HKM_CODE(String assyuku_resv_hkm_code) {
		aSSYUKU_RESV_HKM_CODE = assyuku_resv_hkm_code;
	}

	/**
	 * @return aSSYUKU_RESV_KMK_CODE 圧縮積立金勘定：勘定科目コード
	 */
	public String getASSYUKU_RESV_KMK_CODE() {
		return aSSYUKU_RESV_KMK_CODE;
	}

	/**
	 * @param assyuku_resv_kmk_code 圧縮積立金勘定：勘定科目コード
	 */
	public void setASSYUKU_RESV_KMK_CODE(String assyuku_resv_kmk_code) {
		aSSYUKU_RESV_KMK_CODE = assyuku_resv_kmk_code;
	}

	/**
	 * @return aSSYUKU_RESV_UKM_CODE 圧縮積立金勘定：内訳コード
	 */
	public String getASSYUKU_RESV_UKM_CODE() {
		return aSSYUKU_RESV_UKM_CODE;
	}

	/**
	 * @param assyuku_resv_ukm_code 圧縮積立金勘定：内訳コード
	 */
	public void setASSYUKU_RESV_UKM_CODE(String assyuku_resv_ukm_code) {
		aSSYUKU_RESV_UKM_CODE = assyuku_resv_ukm_code;
	}

	/**
	 * @return bREAK_ASSYUKU_RESV_HKM_CODE 準備積立金損勘定：補助コード
	 */
	public String getBREAK_ASSYUKU_RESV_HKM_CODE() {
		return bREAK_ASSYUKU_RESV_HKM_CODE;
	}

	/**
	 * @param break_assyuku_resv_hkm_code 準備積立金損勘定：補助コード
	 */
	public void setBREAK_ASSYUKU_RESV_HKM_CODE(String break_assyuku_resv_hkm_code) {
		bREAK_ASSYUKU_RESV_HKM_CODE = break_assyuku_resv_hkm_code;
	}

	/**
	 * @return bREAK_ASSYUKU_RESV_KMK_CODE 準備積立金損勘定：勘定科目コード
	 */
	public String getBREAK_ASSYUKU_RESV_KMK_CODE() {
		return bREAK_ASSYUKU_RESV_KMK_CODE;
	}

	/**
	 * @param break_assyuku_resv_kmk_code 準備積立金損勘定：勘定科目コード
	 */
	public void setBREAK_ASSYUKU_RESV_KMK_CODE(String break_assyuku_resv_kmk_code) {
		bREAK_ASSYUKU_RESV_KMK_CODE = break_assyuku_resv_kmk_code;
	}

	/**
	 * @return bREAK_ASSYUKU_RESV_UKM_CODE 準備積立金損勘定：内訳コード
	 */
	public String getBREAK_ASSYUKU_RESV_UKM_CODE() {
		return bREAK_ASSYUKU_RESV_UKM_CODE;
	}

	/**
	 * @param break_assyuku_resv_ukm_code 準備積立金損勘定：内訳コード
	 */
	public void setBREAK_ASSYUKU_RESV_UKM_CODE(String break_assyuku_resv_ukm_code) {
		bREAK_ASSYUKU_RESV_UKM_CODE = break_assyuku_resv_ukm_code;
	}

	/**
	 * @return rEAL_HKM_CODE 実勘定：補助コード
	 */
	public String getREAL_HKM_CODE() {
		// This getter and setter use the upper-case field REAL_HKM_CODE. The REAL_*, SP_LOSS_* and
		// SUM_JOKYO_* code fields share that spelling, while the other accounts' code fields start
		// with a lower-case letter.
		return REAL_HKM_CODE;
	}

	/**
	 * @param real_hkm_code 実勘定：補助コード
	 */
	public void setREAL_HKM_CODE(String real_hkm_code) {
		REAL_HKM_CODE = real_hkm_code;
	}

	/**
	 * @return rEAL_KMK_CODE 実勘定：勘定科目コード
	 */
	public String getREAL_KMK_CODE() {
		return REAL_KMK_CODE;
	}

	/**
	 * @param real_kmk_code 実勘定：勘定科目コード
	 */
	public void setREAL_KMK_CODE(String real_kmk_code) {
		REAL_KMK_CODE = real_kmk_code;
	}

	/**
	 * @return rEAL_UKM_CODE 実勘定：内訳コード
	 */
	public String getREAL_UKM_CODE() {
		return REAL_UKM_CODE;
	}

	/**
	 * @param real_ukm_code 実勘定：内訳コード
	 */
	public void setREAL_UKM_CODE(String real_ukm_code) {
		REAL_UKM_CODE = real_ukm_code;
	}

	/**
	 * @return sP_LOSS_HKM_CODE 特別償却損：補助コード
	 */
	public String getSP_LOSS_HKM_CODE() {
		// The backing field is SP_LOSS_HKM_CODE, in upper case, even though the accessor pattern
		// matches the lower-case fields. Code that maps fields by name must use this spelling.
		return SP_LOSS_HKM_CODE;
	}

	/**
	 * @param sp_loss_hkm_code 特別償却損：補助コード
	 */
	public void setSP_LOSS_HKM_CODE(String sp_loss_hkm_code) {
		SP_LOSS_HKM_CODE = sp_loss_hkm_code;
	}

	/**
	 * @return sP_LOSS_KMK_CODE 特別償却損：勘定科目コード
	 */
	public String getSP_LOSS_KMK_CODE() {
		return SP_LOSS_KMK_CODE;
	}

	/**
	 * @param sp_loss_kmk_code 特別償却損：勘定科目コード
	 */
	public void setSP_LOSS_KMK_CODE(String sp_loss_kmk_code) {
		SP_LOSS_KMK_CODE = sp_loss_kmk_code;
	}

	/**
	 * @return sP_LOSS_UKM_CODE 特別償却損：内訳コード
	 */
	public String getSP_LOSS_UKM_CODE() {
		return SP_LOSS_UKM_CODE;
	}

	/**
	 * @param sp_loss_ukm_code 特別償却損：内訳コード
	 */
	public void setSP_LOSS_UKM_CODE(String sp_loss_ukm_code) {
		SP_LOSS_UKM_CODE = sp_loss_ukm_code;
	}

	/**
	 * @return sUM_JOKYO_HKM_CODE 集計除却・譲渡借方金額：補助コード
	 */
	public String getSUM_JOKYO_HKM_CODE() {
		// The backing field is the upper-case SUM_JOKYO_HKM_CODE. Its Item counterpart
		// SUM_JOKYO_ITEM is set separately and is not kept in step with these strings.
		return SUM_JOKYO_HKM_CODE;
	}

	/**
	 * @param sum_jokyo_hkm_code 集計除却・譲渡借方金額：補助コード
	 */
	public void setSUM_JOKYO_HKM_CODE(String sum_jokyo_hkm_code) {
		SUM_JOKYO_HKM_CODE = sum_jokyo_hkm_code;
	}

	/**
	 * @return sUM_JOKYO_KMK_CODE 集計除却・譲渡借方金額：勘定科目コード
	 */
	public String getSUM_JOKYO_KMK_CODE() {
		return SUM_JOKYO_KMK_CODE;
	}

	/**
	 * @param sum_jokyo_kmk_code 集計除却・譲渡借方金額：勘定科目コード
	 */
	public void setSUM_JOKYO_KMK_CODE(String sum_jokyo_kmk_code) {
		SUM_JOKYO_KMK_CODE = sum_jokyo_kmk_code;
	}

	/**
	 * @return sUM_JOKYO_UKM_CODE 集計除却・譲渡借方金額：内訳コード
	 */
	public String getSUM_JOKYO_UKM_CODE() {
		return SUM_JOKYO_UKM_CODE;
	}

	/**
	 * @param sum_jokyo_ukm_code 集計除却・譲渡借方金額：内訳コード
	 */
	public void setSUM_JOKYO_UKM_CODE(String sum_jokyo_ukm_code) {
		SUM_JOKYO_UKM_CODE = sum_jokyo_ukm_code;
	}

	/**
	 * @return jOKYO_KOS_HKM_CODE 除却・譲渡（取得価格）：補助コード
	 */
	public String getJOKYO_KOS_HKM_CODE() {
		return jOKYO_KOS_HKM_CODE;
	}

	/**
	 * @param jokyo_kos_hkm_code 除却・譲渡（取得価格）：補助コード
	 */
	public void setJOKYO_KOS_HKM_CODE(String jokyo_kos_hkm_code) {
		jOKYO_KOS_HKM_CODE = jokyo_kos_hkm_code;
	}

	/**
	 * @return jOKYO_KOS_KMK_CODE 除却・譲渡（取得価格）：勘定科目コード
	 */
	public String getJOKYO_KOS_KMK_CODE() {
		return jOKYO_KOS_KMK_CODE;
	}

	/**
	 * @param jokyo_kos_kmk_code 除却・譲渡（取得価格）：勘定科目コード
	 */
	public void setJOKYO_KOS_KMK_CODE(String jokyo_kos_kmk_code) {
		jOKYO_KOS_KMK_CODE = jokyo_kos_kmk_code;
	}

	/**
	 * @return jOKYO_KOS_UKM_CODE 除却・譲渡（取得価格）：内訳コード
	 */
	public String getJOKYO_KOS_UKM_CODE() {
		return jOKYO_KOS_UKM_CODE;
	}

	/**
	 * @param jokyo_kos_ukm_code 除却・譲渡（取得価格）：内訳コード
	 */
	public void setJOKYO_KOS_UKM_CODE(String jokyo_kos_ukm_code) {
		jOKYO_KOS_UKM_CODE = jokyo_kos_ukm_code;
	}

	/**
	 * @return aSSYUKU_LOSS_ITEM 圧縮損勘定科目コード
	 */
	public Item getASSYUKU_LOSS_ITEM() {
		return ASSYUKU_LOSS_ITEM;
	}

	/**
	 * @param assyuku_loss_item 圧縮損勘定科目コード
	 */
	public void setASSYUKU_LOSS_ITEM(Item assyuku_loss_item) {
		// Only the Item reference is stored. The ASSYUKU_LOSS code strings are separate fields and
		// are not updated from it.
		ASSYUKU_LOSS_ITEM = assyuku_loss_item;
	}

	/**
	 * @return aSSYUKU_RESV_AITE_ITEM 圧縮積立金（差異）勘定科目コード
	 */
	public Item getASSYUKU_RESV_AITE_ITEM() {
		return ASSYUKU_RESV_AITE_ITEM;
	}

	/**
	 * @param assyuku_resv_aite_item 圧縮積立金（差異）勘定科目コード
	 */
	public void setASSYUKU_RESV_AITE_ITEM(Item assyuku_resv_aite_item) {
		ASSYUKU_RESV_AITE_ITEM = assyuku_resv_aite_item;
	}

	/**
	 * @return aSSYUKU_RESV_ITEM 圧縮積立金勘定科目コード
	 */
	public Item getASSYUKU_RESV_ITEM() {
		return ASSYUKU_RESV_ITEM;
	}

	/**
	 * @param assyuku_resv_item 圧縮積立金勘定科目コード
	 */
	public void setASSYUKU_RESV_ITEM(Item assyuku_resv_item) {
		ASSYUKU_RESV_ITEM = assyuku_resv_item;
	}

	/**
	 * @return bAI_EKI_ITEM 買掛金（売却益）
	 */
	public Item getBAI_EKI_ITEM() {
		return BAI_EKI_ITEM;
	}

	/**
	 * @param bai_eki_item 買掛金（売却益）
	 */
	public void setBAI_EKI_ITEM(Item bai_eki_item) {
		BAI_EKI_ITEM = bai_eki_item;
	}

	/**
	 * @return bAI_ITEM 買掛金
	 */
	public Item getBAI_ITEM() {
		return BAI_ITEM;
	}

	/**
	 * @param bai_item 買掛金
	 */
	public void setBAI_ITEM(Item bai_item) {
		BAI_ITEM = bai_item;
	}

	/**
	 * @return bAI_SON_ITEM 買掛金（売却損）
	 */
	public Item getBAI_SON_ITEM() {
		return BAI_SON_ITEM;
	}

	/**
	 * @param bai_son_item 買掛金（売却損）
	 */
	public void setBAI_SON_ITEM(Item bai_son_item) {
		BAI_SON_ITEM = bai_son_item;
	}

	/**
	 * @return bREAK_ASSYUKU_RESV_ITEM 準備積立金損勘定科目コード
	 */
	public Item getBREAK_ASSYUKU_RESV_ITEM() {
		return BREAK_ASSYUKU_RESV_ITEM;
	}

	/**
	 * @param break_assyuku_resv_item 準備積立金損勘定科目コード
	 */
	public void setBREAK_ASSYUKU_RESV_ITEM(Item break_assyuku_resv_item) {
		BREAK_ASSYUKU_RESV_ITEM = break_assyuku_resv_item;
	}

	/**
	 * @return dEP_JOKYO_ITEM 除却・譲渡 借方金額科目コード
	 */
	public Item getDEP_JOKYO_ITEM() {
		return DEP_JOKYO_ITEM;
	}

	/**
	 * @param dep_jokyo_item 除却・譲渡 借方金額科目コード
	 */
	public void setDEP_JOKYO_ITEM(Item dep_jokyo_item) {
		// Only the Item reference is stored. The DEP_JOKYO code strings set by their own setters
		// are left as they were.
		DEP_JOKYO_ITEM = dep_jokyo_item;
	}

	/**
	 * @return gENKA_ITEM 減価原価
	 */
	public Item getGENKA_ITEM() {
		return GENKA_ITEM;
	}

	/**
	 * @param genka_item 減価原価
	 */
	public void setGENKA_ITEM(Item genka_item) {
		GENKA_ITEM = genka_item;
	}

	/**
	 * @return gENSON_AIT_ITEM 減損損失（相手）
	 */
	public Item getGENSON_AIT_ITEM() {
		return GENSON_AIT_ITEM;
	}

	/**
	 * @param genson_ait_item 減損損失（相手）
	 */
	public void setGENSON_AIT_ITEM(Item genson_ait_item) {
		GENSON_AIT_ITEM = genson_ait_item;
	}

	/**
	 * @return gENSON_ITEM 減損損失
	 */
	public Item getGENSON_ITEM() {
		return GENSON_ITEM;
	}

	/**
	 * @param genson_item 減損損失
	 */
	public void setGENSON_ITEM(Item genson_item) {
		GENSON_ITEM = genson_item;
	}

	/**
	 * @return jOKYO_ITEM 除却・譲渡
	 */
	public Item getJOKYO_ITEM() {
		return JOKYO_ITEM;
	}

	/**
	 * @param jokyo_item 除却・譲渡
	 */
	public void setJOKYO_ITEM(Item jokyo_item) {
		JOKYO_ITEM = jokyo_item;
	}

	/**
	 * @return jOKYO_KOS_ITEM 除却・譲渡（取得価格）
	 */
	public Item getJOKYO_KOS_ITEM() {
		return JOKYO_KOS_ITEM;
	}

	/**
	 * @param jokyo_kos_item 除却・譲渡（取得価格）
	 */
	public void setJOKYO_KOS_ITEM(Item jokyo_kos_item) {
		JOKYO_KOS_ITEM = jokyo_kos_item;
	}

	/**
	 * @return jYO_ITEM 除却売却損益
	 */
	public Item getJYO_ITEM() {
		return JYO_ITEM;
	}

	/**
	 * @param jyo_item 除却売却損益
	 */
	public void setJYO_ITEM(Item jyo_item) {
		JYO_ITEM = jyo_item;
	}

	/**
	 * @return kARI_ITEM 処分損
	 */
	public Item getKARI_ITEM() {
		return KARI_ITEM;
	}

	/**
	 * @param kari_item 処分損
	 */
	public void setKARI_ITEM(Item kari_item) {
		KARI_ITEM = kari_item;
	}

	/**
	 * @return kOS_ITEM 取得価格
	 */
	public Item getKOS_ITEM() {
		return KOS_ITEM;
	}

	/**
	 * @param kos_item 取得価格
	 */
	public void setKOS_ITEM(Item kos_item) {
		// Only the Item reference is stored. The three KOS_* code strings are not derived from it
		// and keep their previous values.
		KOS_ITEM = kos_item;
	}

	/**
	 * @return rEAL_ITEM 実勘定
	 */
	public Item getREAL_ITEM() {
		return REAL_ITEM;
	}

	/**
	 * @param real_item 実勘定
	 */
	public void setREAL_ITEM(Item real_item) {
		REAL_ITEM = real_item;
	}

	/**
	 * @return rISOKU_ITEM リース
	 */
	public Item getRISOKU_ITEM() {
		return RISOKU_ITEM;
	}

	/**
	 * @param risoku_item リース
	 */
	public void setRISOKU_ITEM(Item risoku_item) {
		RISOKU_ITEM = risoku_item;
	}

	/**
	 * @return sAGAKU_ITEM 差額
	 */
	public Item getSAGAKU_ITEM() {
		return SAGAKU_ITEM;
	}

	/**
	 * @param sagaku_item 差額
	 */
	public void setSAGAKU_ITEM(Item sagaku_item) {
		SAGAKU_ITEM = sagaku_item;
	}

	/**
	 * @return sP_LOSS_ITEM 特別償却損
	 */
	public Item getSP_LOSS_ITEM() {
		return SP_LOSS_ITEM;
	}

	/**
	 * @param sp_loss_item 特別償却損
	 */
	public void setSP_LOSS_ITEM(Item sp_loss_item) {
		SP_LOSS_ITEM = sp_loss_item;
	}

	/**
	 * @return sUM_JOKYO_ITEM 集計除却・譲渡借方金額
	 */
	public Item getSUM_JOKYO_ITEM() {
		return SUM_JOKYO_ITEM;
	}

	/**
	 * @param sum_jokyo_item 集計除却・譲渡借方金額
	 */
	public void setSUM_JOKYO_ITEM(Item sum_jokyo_item) {
		SUM_JOKYO_ITEM = sum_jokyo_item;
	}

	/**
	 * @return sYOU_ITEM 処分益
	 */
	public Item getSYOU_ITEM() {
		return SYOU_ITEM;
	}

	/**
	 * @param syou_item 処分益
	 */
	public void setSYOU_ITEM(Item syou_item) {
		SYOU_ITEM = syou_item;
	}

}
