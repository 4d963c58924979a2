/*
 * Carries one FA_DECLARE_MST row, plus the city name from the join, as plain fields with get and
 * set pairs. FaDeclareManagerImpl.mapping fills it from a query, entry and modify pass it to the
 * DAO, and delete reads only its company and city codes. Four int flag fields each have a ByChar
 * method that turns 0, 1 and 2 into fixed code strings and any other value into null. The setters
 * store values as given, with no checks.
 */
package jp.co.zaltefen.trans2.fa.model.declare;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 償却資産区分マスタエンティティ
 * 
 */
public class FaDeclareMst extends TransferBase {

    /** 会社コード */
    protected String kAI_CODE = null;

    /** 自治体コード */
    protected String cITY_CODE = null;

    /** 自治体名 */
    protected String cITY_NAME = null;

    /** 所有者 */
    protected String oWN_NAME = null;

    /** 所有者コード */
    protected String oWN_CODE = null;

    /** 所有者カナ */
    protected String oWN_NAME_S = null;

    /** 所在1 */
    protected String aSSET_ADR1 = null;

    /** 所在2 */
    protected String aSSET_ADR2 = null;

    /** 所在3 */
    protected String aSSET_ADR3 = null;

    /** 自治体による差異 */
    protected int bORROW_ASSET;

    /** 利用者名 */
    protected String rENT_NAME;

    /** 所有旨表示区分 */
    protected int pOSSESS_KBN;

    /** 予備1 */
    protected String rEFERENCE1 = null;

    /** 予備2 */
    protected String rEFERENCE2 = null;

    /** 予備3 */
    protected String rEFERENCE3 = null;

    /** 予備4 */
    protected String rEFERENCE4 = null;

    /** 予備5 */
    protected String rEFERENCE5 = null;

    /** 予備6 */
    protected String rEFERENCE6 = null;

    /** 予備7 */
    protected String rEFERENCE7 = null;

    /** 価値割合の記載の有無区分 */
    protected int vALUE_DISP;

    /** 確定区分の記載の有無区分 */
    protected int dECISIVE_DISP;

    /** 課税標準額の有無区分 */
    protected int tAX_STAN_DISP;

    /** 登録日 */
    protected Date iNP_DATE = null;

    /** 更新日 */
    protected Date uPD_DATE = null;

    /** プログラムID */
    protected String pRG_ID;

    /** ユーザID */
    protected String uSR_ID;

    /** 開始期間 */
    protected Date sTR_DATE = null;

    /** 終了期間 */
    protected Date eND_DATE = null;

    /**
     * 
     * @return City_code
     */
    public String getCITY_CODE() {
        // CITY_CODE and KAI_CODE together are the key that delete matches on, and get sorts its
        // results by CITY_CODE.
        return cITY_CODE;
    }

    /**
     * 自治体コード
     * 
     * @param city_code
     */
    public void setCITY_CODE(String city_code) {
        // This value is also the join key that get uses to look up the city name in FA_CITY_MST.
        this.cITY_CODE = city_code;
    }

    /**
     * 
     * @return Own_name
     */
    public String getOWN_NAME() {
        // The owner-name prefix filter in get compares against this column.
        return oWN_NAME;
    }

    /**
     * 所有者
     * 
     * @param own_name
     */
    public void setOWN_NAME(String own_name) {
        this.oWN_NAME = own_name;
    }

    /**
     * 
     * @return Kai_code
     */
    public String getKAI_CODE() {
        // The company filter in get and the first key in delete both use this value.
        return kAI_CODE;
    }

    /**
     * 会社コード
     * 
     * @param kai_code
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    /**
     * 
     * @return Str_date
     */
    public Date getSTR_DATE() {
        // The validTerm filter in get requires this start date to be on or before the searched
        // date.
        return sTR_DATE;
    }

    /**
     * 開始期間
     * 
     * @param str_date
     */
    public void setSTR_DATE(Date str_date) {
        // The Date object is stored as given, so changing that object after this call also changes
        // this bean.
        this.sTR_DATE = str_date;
    }

    /**
     * 
     * @return End_date
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * 終了期間
     * 
     * @param end_date
     */
    public void setEND_DATE(Date end_date) {
        // The validTerm filter in get requires this end date to be on or after the searched date,
        // which makes the period inclusive at both ends.
        this.eND_DATE = end_date;
    }

    /**
     * 
     * @return Asset_adr1
     */
    public String getASSET_ADR1() {
        return aSSET_ADR1;
    }

    /**
     * 所在1
     * 
     * @param asset_adr1
     */
    public void setASSET_ADR1(String asset_adr1) {
        this.aSSET_ADR1 = asset_adr1;
    }

    /**
     * 
     * @return Asset_adr2
     */
    public String getASSET_ADR2() {
        return aSSET_ADR2;
    }

    /**
     * 所在2
     * 
     * @param asset_adr2
     */
    public void setASSET_ADR2(String asset_adr2) {
        this.aSSET_ADR2 = asset_adr2;
    }

    /**
     * 
     * @return Asset_adr3
     */
    public String getASSET_ADR3() {
        return aSSET_ADR3;
    }

    /**
     * 所在3
     * 
     * @param asset_adr3
     */
    public void setASSET_ADR3(String asset_adr3) {
        this.aSSET_ADR3 = asset_adr3;
    }

    /**
     * 
     * @return Borrow_asset
     */
    public int getBORROW_ASSET() {
        // get reads this with getInt, so a NULL column arrives here as 0.
        return bORROW_ASSET;
    }

    /**
     * 自治体による差異
     * 
     * @param borrow_asset
     */
    public void setBORROW_ASSET(int borrow_asset) {
        this.bORROW_ASSET = borrow_asset;
    }

    /**
     * 自治体による差異（文字判定）
     * 
     * @return 自治体による差異（文字判定）
     */
    public String getBorrowAssetByChar() {
        // Only 0, 1 and 2 give a code; any other value, such as 3 or -1, gives null, so callers
        // must handle null. For example, 2 returns C01297.
        if (getBORROW_ASSET() == 0) {
            return "C02265";
        } else if (getBORROW_ASSET() == 1) {
            return "C03997";
        } else if (getBORROW_ASSET() == 2) {
            return "C01297";
        }

        return null;
    }

    /**
     * 
     * @return Decisive_disp
     */
    public int getDECISIVE_DISP() {
        return dECISIVE_DISP;
    }

    /**
     * 確定区分の記載の有無
     * 
     * @param decisive_disp
     */
    public void setDECISIVE_DISP(int decisive_disp) {
        this.dECISIVE_DISP = decisive_disp;
    }

    /**
     * 記載の有無区分（文字判定）
     * 
     * @return 記載の有無区分（文字判定）
     */
    public String getDecisiveDispByChar() {
        // Uses the same three codes as getBorrowAssetByChar; for example, 1 returns C03997, and a
        // value outside 0 to 2 returns null.
        if (getDECISIVE_DISP() == 0) {
            return "C02265";
        } else if (getDECISIVE_DISP() == 1) {
            return "C03997";
        } else if (getDECISIVE_DISP() == 2) {
            return "C01297";
        }

        return null;
    }

    /**
     * 
     * @return Inp_date
     */
    public Date getINP_DATE() {
        // entry sets this to getNow() just before the insert.
        return iNP_DATE;
    }

    /**
     * 登録日
     * 
     * @param inp_date
     */
    public void setINP_DATE(Date inp_date) {
        this.iNP_DATE = inp_date;
    }

    /**
     * 
     * @return Own_code
     */
    public String getOWN_CODE() {
        return oWN_CODE;
    }

    /**
     * 所有者コード
     * 
     * @param own_code
     */
    public void setOWN_CODE(String own_code) {
        this.oWN_CODE = own_code;
    }

    /**
     * 
     * @return Possess_kbn
     */
    public int getPOSSESS_KBN() {
        // A NULL column is read as 0, which the ByChar method below treats as a valid value.
        return pOSSESS_KBN;
    }

    /**
     * 所有旨表示区分
     * 
     * @param possess_kbn
     */
    public void setPOSSESS_KBN(int possess_kbn) {
        this.pOSSESS_KBN = possess_kbn;
    }

    /**
     * 所有旨表示区分（文字判定）
     * 
     * @return 所有旨表示区分（文字判定）
     */
    public String getPossesstByChar() {

        // Unlike the other ByChar methods, 0 and 1 give their own codes here, C03951 and C03952,
        // while 2 gives the same C01297 as the others; any other value gives null.
        if (getPOSSESS_KBN() == 0) {
            return "C03951";
        } else if (getPOSSESS_KBN() == 1) {
            return "C03952";
        } else if (getPOSSESS_KBN() == 2) {
            return "C01297";
        }

        return null;
    }

    /**
     * 
     * @return Prg_id
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * プログラムID
     * 
     * @param prg_id
     */
    public void setPRG_ID(String prg_id) {
        this.pRG_ID = prg_id;
    }

    /**
     * 
     * @return Reference1
     */
    public String getREFERENCE1() {
        // The REFERENCE fields are plain strings copied to and from their columns by mapping, with
        // no length or content checks.
        return rEFERENCE1;
    }

    /**
     * 予備1
     * 
     * @param reference1
     */
    public void setREFERENCE1(String reference1) {
        this.rEFERENCE1 = reference1;
    }

    /**
     * 
     * @return Reference2
     */
    public String getREFERENCE2() {
        return rEFERENCE2;
    }

    /**
     * 予備2
     * 
     * @param reference2
     */
    public void setREFERENCE2(String reference2) {
        this.rEFERENCE2 = reference2;
    }

    /**
     * 
     * @return Reference3
     */
    public String getREFERENCE3() {
        return rEFERENCE3;
    }

    /**
     * 予備3
     * 
     * @param reference3
     */
    public void setREFERENCE3(String reference3) {
        this.rEFERENCE3 = reference3;
    }

    /**
     * 
     * @return Reference4
     */
    public String getREFERENCE4() {
        return rEFERENCE4;
    }

    /**
     * 予備4
     * 
     * @param reference4
     */
    public void setREFERENCE4(String reference4) {
        this.rEFERENCE4 = reference4;
    }

    /**
     * 
     * @return Reference5
     */
    public String getREFERENCE5() {
        return rEFERENCE5;
    }

    /**
     * 予備5
     * 
     * @param reference5
     */
    public void setREFERENCE5(String reference5) {
        this.rEFERENCE5 = reference5;
    }

    /**
     * 
     * @return Reference6
     */
    public String getREFERENCE6() {
        return rEFERENCE6;
    }

    /**
     * 予備6
     * 
     * @param reference6
     */
    public void setREFERENCE6(String reference6) {
        this.rEFERENCE6 = reference6;
    }

    /**
     * 
     * @return Reference7
     */
    public String getREFERENCE7() {
        return rEFERENCE7;
    }

    /**
     * 予備7
     * 
     * @param reference7
     */
    public void setREFERENCE7(String reference7) {
        this.rEFERENCE7 = reference7;
    }

    /**
     * 
     * @return Rent_name
     */
    public String getRENT_NAME() {
        return rENT_NAME;
    }

    /**
     * 利用者名
     * 
     * @param rent_name
     */
    public void setRENT_NAME(String rent_name) {
        this.rENT_NAME = rent_name;
    }

    /**
     * 
     * @return Tax_stan_disp
     */
    public int getTAX_STAN_DISP() {
        // A NULL column is read as 0, which getTaxStanDispByChar treats as a valid value.
        return tAX_STAN_DISP;
    }

    /**
     * 課税標準額の記載有無区分
     * 
     * @param tax_stan_disp
     */
    public void setTAX_STAN_DISP(int tax_stan_disp) {
        this.tAX_STAN_DISP = tax_stan_disp;
    }

    /**
     * 記載の有無区分（課税標準額の記載有無区分（文字判定）
     * 
     * @return 記載の有無区分（課税標準額の記載有無区分（文字判定））
     */
    public String getTaxStanDispByChar() {
        // Same mapping as the other display flags: 0 gives C02265, 1 gives C03997, 2 gives C01297,
        // and anything else gives null.
        if (getTAX_STAN_DISP() == 0) {
            return "C02265";
        } else if (getTAX_STAN_DISP() == 1) {
            return "C03997";
        } else if (getTAX_STAN_DISP() == 2) {
            return "C01297";
        }

        return null;
    }

    /**
     * 
     * @return Upd_date
     */
    public Date getUPD_DATE() {
        // modify sets this to getNow() just before the update.
        return uPD_DATE;
    }

    /**
     * 更新日
     * 
     * @param upd_date
     */
    public void setUPD_DATE(Date upd_date) {
        this.uPD_DATE = upd_date;
    }

    /**
     * 
     * @return Usr_id
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * ユーザーID
     * 
     * @param usr_id
     */
    public void setUSR_ID(String usr_id) {
        this.uSR_ID = usr_id;
    }

    /**
     * 
     * @return Value_disp
     */
    public int getVALUE_DISP() {
        // A NULL column is read as 0 here.
        return vALUE_DISP;
    }

    /**
     * 価値の割合の有無区分
     * 
     * @param value_disp
     */
    public void setVALUE_DISP(int value_disp) {
        this.vALUE_DISP = value_disp;
    }

    /**
     * 記載の有無区分（価値の割合の有無区分（文字判定）
     * 
     * @return 記載の有無区分（価値の割合の有無区分（文字判定））
     */
    public String getValueDispByChar() {
        // The same three-way mapping as getTaxStanDispByChar; for example, 0 returns C02265.
        if (getVALUE_DISP() == 0) {
            return "C02265";
        } else if (getVALUE_DISP() == 1) {
            return "C03997";
        } else if (getVALUE_DISP() == 2) {
            return "C01297";
        }

        return null;
    }

    /**
     * 
     * @return Own_name_s
     */
    public String getOWN_NAME_S() {
        // mapping fills this from the OWN_NAME_S column.
        return oWN_NAME_S;
    }

    /**
     * 所有者カナ
     * 
     * @param own_name_s
     */
    public void setOWN_NAME_S(String own_name_s) {
        this.oWN_NAME_S = own_name_s;
    }

    /**
     * 
     * @return cityname
     */
    public String getCITY_NAME() {
        // This value comes from the joined FA_CITY_MST row and is null when no city row matches.
        return cITY_NAME;
    }

    /**
     * 自治体名
     * 
     * @param city_name
     */
    public void setCITY_NAME(String city_name) {
        // mapping fills this from the join result in get.
        this.cITY_NAME = city_name;
    }

}
