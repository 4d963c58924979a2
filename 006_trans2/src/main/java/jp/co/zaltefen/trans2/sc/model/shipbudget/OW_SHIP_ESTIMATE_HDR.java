package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 船費予実ヘッダ
 */
public class OW_SHIP_ESTIMATE_HDR extends TransferBase implements Cloneable {

    /**
     * clone
     */
    @Override
    public OW_SHIP_ESTIMATE_HDR clone() {

        OW_SHIP_ESTIMATE_HDR clone = null;

        try {
            // super.clone copies field references, so the clone shares the original's Date and
            // BigDecimal objects. A setDate-style change to iNP_DATE, uPD_DATE or another Date in
            // one copy is seen by the other.
            clone = (OW_SHIP_ESTIMATE_HDR) super.clone();

        } catch (CloneNotSupportedException ex) {
            // This class implements Cloneable, so this wrapping converts the checked exception
            // into an unchecked TRuntimeException instead of declaring it on clone.
            throw new TRuntimeException(ex);
        }

        return clone;
    }

    // 会社コード
    protected String kAI_CODE = null;

    // 会社名
    protected String companyNames = null;

    // 船舶コード
    protected String vESSEL_CODE = null;

    // 船名
    protected String vesselNames = null;

    // 管理会社コード
    protected String mANAGER_COMPANY = null;

    // 管理会社名
    protected String managerCompanyNames = null;

    // クルー情報
    protected String cREW_INFO = null;

    // P&Iクラブコード
    protected String pI_CUST = null;

    // P&Iクラブ名
    protected String piNames = null;

    // P&Iアマウント
    protected BigDecimal pI_AMOUNT = null;

    // 備考
    protected String rEMARKS = null;

    // 登録日付
    protected Date iNP_DATE = null;

    // 更新日付
    protected Date uPD_DATE = null;

    // プログラムID
    protected String pRG_ID = null;

    // ユーザーID
    protected String uSR_ID = null;

    // 船費見積年
    protected int eST_YEAR = 0;

    // 月別オフハイア1
    protected int offHire1 = 0;

    // 月別オフハイア2
    protected int offHire2 = 0;

    // 月別オフハイア3
    protected int offHire3 = 0;

    // 月別オフハイア4
    protected int offHire4 = 0;

    // 月別オフハイア5
    protected int offHire5 = 0;

    // 月別オフハイア6
    protected int offHire6 = 0;

    // 月別オフハイア7
    protected int offHire7 = 0;

    // 月別オフハイア8
    protected int offHire8 = 0;

    // 月別オフハイア9
    protected int offHire9 = 0;

    // 月別オフハイア10
    protected int offHire10 = 0;

    // 月別オフハイア11
    protected int offHire11 = 0;

    // 月別オフハイア12
    protected int offHire12 = 0;

    // H&Mコード
    protected String hmCust = null;

    // H&M名
    protected String hmNames = null;

    // 管理会社Import日付
    protected Date mANAGER_IMPORT_DATE = null;

    // 船主Import日付
    protected Date oWNER_IMPORT_DATE = null;

    // ODR
    protected BigDecimal odr = null;

    // 船舶容量
    protected BigDecimal shipCapacity = null;

    // 船旗
    protected String shipFlag = null;

    // 建造日
    protected Date buildDate = null;

    // 船費項目コード
    protected String shipItemCode = null;

    // 船費項目名
    protected String shipItemNames = null;

    // 船種コード
    protected String shipTypeCode = null;

    // 船種
    protected String shipTypeName = null;

    // 船種略称
    protected String shipTypeNames = null;

    // 船種単位
    protected int shipTypeUnit = -1;

    // バージョンコード
    protected String versionCode = null;

    // バージョン
    protected String versionName = null;

    /**
     * @return 船費見積年
     */
    public int getEST_YEAR() {
        // The year defaults to 0 until set. getAge does not use it; it takes the year from the
        // date passed in.
        return eST_YEAR;
    }

    /**
     * @param est_year 船費見積年
     */
    public void setEST_YEAR(int est_year) {
        eST_YEAR = est_year;
    }

    /**
     * @return offHire1
     */
    public int getOffHire1() {
        // offHire1 to offHire12 hold one count per month. getOffHireDays adds all twelve, and
        // ShipBudget.copyOffHireDays writes that total back into a detail's offHire1.
        return offHire1;
    }

    /**
     * @param offHire1 セットする offHire1
     */
    public void setOffHire1(int offHire1) {
        this.offHire1 = offHire1;
    }

    /**
     * @return offHire2
     */
    public int getOffHire2() {
        return offHire2;
    }

    /**
     * @param offHire2 セットする offHire2
     */
    public void setOffHire2(int offHire2) {
        this.offHire2 = offHire2;
    }

    /**
     * @return offHire3
     */
    public int getOffHire3() {
        return offHire3;
    }

    /**
     * @param offHire3 セットする offHire3
     */
    public void setOffHire3(int offHire3) {
        this.offHire3 = offHire3;
    }

    /**
     * @return offHire4
     */
    public int getOffHire4() {
        return offHire4;
    }

    /**
     * @param offHire4 セットする offHire4
     */
    public void setOffHire4(int offHire4) {
        this.offHire4 = offHire4;
    }

    /**
     * @return offHire5
     */
    public int getOffHire5() {
        return offHire5;
    }

    /**
     * @param offHire5 セットする offHire5
     */
    public void setOffHire5(int offHire5) {
        this.offHire5 = offHire5;
    }

    /**
     * @return offHire6
     */
    public int getOffHire6() {
        return offHire6;
    }

    /**
     * @param offHire6 セットする offHire6
     */
    public void setOffHire6(int offHire6) {
        this.offHire6 = offHire6;
    }

    /**
     * @return offHire7
     */
    public int getOffHire7() {
        return offHire7;
    }

    /**
     * @param offHire7 セットする offHire7
     */
    public void setOffHire7(int offHire7) {
        this.offHire7 = offHire7;
    }

    /**
     * @return offHire8
     */
    public int getOffHire8() {
        return offHire8;
    }

    /**
     * @param offHire8 セットする offHire8
     */
    public void setOffHire8(int offHire8) {
        this.offHire8 = offHire8;
    }

    /**
     * @return offHire9
     */
    public int getOffHire9() {
        return offHire9;
    }

    /**
     * @param offHire9 セットする offHire9
     */
    public void setOffHire9(int offHire9) {
        this.offHire9 = offHire9;
    }

    /**
     * @return offHire10
     */
    public int getOffHire10() {
        return offHire10;
    }

    /**
     * @param offHire10 セットする offHire10
     */
    public void setOffHire10(int offHire10) {
        this.offHire10 = offHire10;
    }

    /**
     * @return offHire11
     */
    public int getOffHire11() {
        return offHire11;
    }

    /**
     * @param offHire11 セットする offHire11
     */
    public void setOffHire11(int offHire11) {
        this.offHire11 = offHire11;
    }

    /**
     * @return offHire12
     */
    public int getOffHire12() {
        return offHire12;
    }

    /**
     * @param offHire12 セットする offHire12
     */
    public void setOffHire12(int offHire12) {
        this.offHire12 = offHire12;
    }

    /**
     * @return H&Mコード
     */
    public String getHmCust() {
        return hmCust;
    }

    /**
     * @param hmCust セットする H&Mコード
     */
    public void setHmCust(String hmCust) {
        this.hmCust = hmCust;
    }

    /**
     * @return piNames
     */
    public String getPiNames() {
        return piNames;
    }

    /**
     * @param pi_cust セットする piNames
     */
    public void setPiNames(String pi_cust) {
        this.piNames = pi_cust;
    }

    /**
     * @return H&M名
     */
    public String getHmNames() {
        return hmNames;
    }

    /**
     * @param hmNames セットする H&M名
     */
    public void setHmNames(String hmNames) {
        this.hmNames = hmNames;
    }

    /**
     * @return MANAGER_IMPORT_DATE
     */
    public Date getMANAGER_IMPORT_DATE() {
        return mANAGER_IMPORT_DATE;
    }

    /**
     * @param mANAGER_IMPORT_DATE セットする MANAGER_IMPORT_DATE
     */
    public void setMANAGER_IMPORT_DATE(Date mANAGER_IMPORT_DATE) {
        this.mANAGER_IMPORT_DATE = mANAGER_IMPORT_DATE;
    }

    /**
     * @return owner_Import_date
     */
    public Date getOWNER_IMPORT_DATE() {
        return oWNER_IMPORT_DATE;
    }

    /**
     * @param owner_IMPORT_DATE セットする owner_Import_date
     */
    public void setOWNER_IMPORT_DATE(Date owner_IMPORT_DATE) {
        this.oWNER_IMPORT_DATE = owner_IMPORT_DATE;
    }

    /**
     * @return kaiCode
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code セットする 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    /**
     * @return companyNames
     */
    public String getCompanyNames() {
        return companyNames;
    }

    /**
     * @param kai_name_s セットする kai_name_s
     */
    public void setCompanyNames(String kai_name_s) {
        this.companyNames = kai_name_s;
    }

    /**
     * @return Vessel_Names
     */
    public String getVesselNames() {
        return vesselNames;
    }

    /**
     * @param vesselNames 船名
     */
    public void setVesselNames(String vesselNames) {
        this.vesselNames = vesselNames;
    }

    /**
     * @return Crew_info
     */
    public String getCREW_INFO() {
        return cREW_INFO;
    }

    /**
     * @param crew_info セットする Crew_info
     */
    public void setCREW_INFO(String crew_info) {
        this.cREW_INFO = crew_info;
    }

    /**
     * @return inp_date
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param inp_date セットする inp_date
     */
    public void setINP_DATE(Date inp_date) {
        this.iNP_DATE = inp_date;
    }

    /**
     * @return prgId
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param prg_id セットする prg_id
     */
    public void setPRG_ID(String prg_id) {
        this.pRG_ID = prg_id;
    }

    /**
     * @return 管理会社コード
     */
    public String getMANAGER_COMPANY() {
        return mANAGER_COMPANY;
    }

    /**
     * @param mANAGER_COMPANY セットする 管理会社コード
     */
    public void setMANAGER_COMPANY(String mANAGER_COMPANY) {
        this.mANAGER_COMPANY = mANAGER_COMPANY;
    }

    /**
     * @return 管理会社名
     */
    public String getManagerCompanyNames() {
        return managerCompanyNames;
    }

    /**
     * @param managerCompanyNames セットする 管理会社名
     */
    public void setManagerCompanyNames(String managerCompanyNames) {
        this.managerCompanyNames = managerCompanyNames;
    }

    /**
     * @return PI_AMOUNT
     */
    public BigDecimal getPI_AMOUNT() {
        // The amount is stored as given; no scale is applied here, unlike Amount.
        return pI_AMOUNT;
    }

    /**
     * @param pi_amount セットする pI_AMOUNT
     */
    public void setPI_AMOUNT(BigDecimal pi_amount) {
        this.pI_AMOUNT = pi_amount;
    }

    /**
     * @return PI_CUST
     */
    public String getPI_CUST() {
        return pI_CUST;
    }

    /**
     * @param pI_CUST セットする PI_CUST
     */
    public void setPI_CUST(String pI_CUST) {
        this.pI_CUST = pI_CUST;
    }

    /**
     * @return remarks
     */
    public String getREMARKS() {
        return rEMARKS;
    }

    /**
     * @param rEMARKS セットする remarks
     */
    public void setREMARKS(String rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

    /**
     * @return upd_date
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param upd_date セットする upd_date
     */
    public void setUPD_DATE(Date upd_date) {
        this.uPD_DATE = upd_date;
    }

    /**
     * @return 修正者ID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param usr_id 修正者ID
     */
    public void setUSR_ID(String usr_id) {
        this.uSR_ID = usr_id;
    }

    /**
     * @return Vessel_Code
     */
    public String getVESSEL_CODE() {
        return vESSEL_CODE;
    }

    /**
     * @param vESSEL_CODE セットする VESSEL_CODE
     */
    public void setVESSEL_CODE(String vESSEL_CODE) {
        this.vESSEL_CODE = vESSEL_CODE;
    }

    /**
     * @return shipFlag
     */
    public String getShipFlag() {
        return shipFlag;
    }

    /**
     * @param shipFlag セットする shipFlag
     */
    public void setShipFlag(String shipFlag) {
        this.shipFlag = shipFlag;
    }

    /**
     * @return built_date
     */
    public Date getBUILT_DATE() {
        // The property is named BUILT_DATE while the field is buildDate. getAge reads the build
        // date only through this getter.
        return buildDate;
    }

    /**
     * @param buildDate セットする built_date
     */
    public void setBUILT_DATE(Date buildDate) {
        this.buildDate = buildDate;
    }

    /**
     * @return ship_capacity
     */
    public BigDecimal getShipCapacity() {
        return shipCapacity;
    }

    /**
     * @param shipCapacity セットする ship_capacity
     */
    public void setShipCapacity(BigDecimal shipCapacity) {
        this.shipCapacity = shipCapacity;
    }

    /**
     * @return shipItemCode
     */
    public String setShipItemCode() {
        return shipItemCode;
    }

    /**
     * @param shipItemCode セットする shipItemCode
     */
    public void setShipItemCode(String shipItemCode) {
        this.shipItemCode = shipItemCode;
    }

    /**
     * @return shipItemNames
     */
    public String getShipItemNames() {
        return shipItemNames;
    }

    /**
     * @param shipItemNames セットする shipItemNames
     */
    public void setShipItemNames(String shipItemNames) {
        this.shipItemNames = shipItemNames;
    }

    /**
     * @return odr
     */
    public BigDecimal getOdr() {
        return odr;
    }

    /**
     * @param odr セットする odr
     */
    public void setOdr(BigDecimal odr) {
        this.odr = odr;
    }

    /**
     * @return 船種コード
     */
    public String getShipTypeCode() {
        return shipTypeCode;
    }

    /**
     * @param shipTypeCode セットする shipTypeCode
     */
    public void setShipTypeCode(String shipTypeCode) {
        this.shipTypeCode = shipTypeCode;
    }

    /**
     * @return 船種
     */
    public String getShipTypeName() {
        return shipTypeName;
    }

    /**
     * @param shipTypeName セットする shipTypeName
     */
    public void setShipTypeName(String shipTypeName) {
        this.shipTypeName = shipTypeName;
    }

    /**
     * @return shipTypeNames
     */
    public String getShipTypeNames() {
        return shipTypeNames;
    }

    /**
     * @param shipTypeNames セットする shipTypeNames
     */
    public void setShipTypeNames(String shipTypeNames) {
        this.shipTypeNames = shipTypeNames;
    }

    /**
     * @return 船種単位
     */
    public int getShipTypeUnit() {
        // The unit stays -1 until set, so -1 tells an unset header apart from one set to 0.
        return shipTypeUnit;
    }

    /**
     * @param shipTypeUnit セットする shipTypeUnit
     */
    public void setShipTypeUnit(int shipTypeUnit) {
        this.shipTypeUnit = shipTypeUnit;
    }

    /**
     * 現在日付から、[建造日]からの経過年数を算出
     *
     * @param currentDate
     * @return 建造日から現在日付の経過年数
     */
    public int getAge(Date currentDate) {

        // With no build date the age is 0, which cannot be told apart from a ship built in the
        // current year.
        if (getBUILT_DATE() == null) {
            return 0;
        }

        // Only the calendar years are subtracted, and month and day are ignored. A build date in
        // December and a current date in January of the next year give an age of 1. A current date
        // earlier than the build year gives a negative age.
        int age = DateUtil.getYear(currentDate) - DateUtil.getYear(getBUILT_DATE());

        return age;
    }

    /**
     * 合計オフハイア
     *
     * @return 合計オフハイア
     */
    public int getOffHireDays() {

        // Unset months count as 0 because every month field defaults to 0.
        int days = 0;

        // The first month is assigned rather than added, so the starting 0 above is overwritten.
        // Months 2, 0 and 3 with all others 0 give 5. Negative month values reduce the total.
        days = getOffHire1();
        days += getOffHire2();
        days += getOffHire3();
        days += getOffHire4();
        days += getOffHire5();
        days += getOffHire6();
        days += getOffHire7();
        days += getOffHire8();
        days += getOffHire9();
        days += getOffHire10();
        days += getOffHire11();
        days += getOffHire12();

        return days;
    }

    /**
     * @return バージョンコード
     */
    public String getVersionCode() {
        return versionCode;
    }

    /**
     * @param versionCode バージョンコード
     */
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * @return バージョン
     */
    public String getVersionName() {
        return versionName;
    }

    /**
     * @param versionName バージョン
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

}
