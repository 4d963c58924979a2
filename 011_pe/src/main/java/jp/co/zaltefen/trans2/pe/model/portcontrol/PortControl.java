/*
 * Holds one company's control settings: three int type codes (vessel, voyage, port), input and
 * update dates, and several groups of account codes, each with a matching Item object. Each type
 * code is compared against ManagementDivision constants to decide which slot of a SWK_DTL slip
 * detail holds that entity's code, name and short name. The getVesselEntity, getVoyageEntity and
 * getPortEntity methods read that slot into a new Vessel, Voyage or Port bean. The
 * setVesselToSlip, setVoyageToSlip and setPortToSlip methods write a bean back into the same slot.
 * The isLinkedManagement1 to isLinkedManagement6 methods report whether any of the three types
 * points at a given slot.
 */
package jp.co.zaltefen.trans2.pe.model.portcontrol;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.voyage.Voyage;

/**
 * 船種コントロールマスタ登録
 *
 */
public class PortControl extends TransferBase {

    /** 会社コード */
    protected String companyCode = null;

    /** 会社名 */
    protected String companyName = null;

    /** 船種 */
    protected int VesselType = 0;

    /** 航海 */
    protected int VoyageType = 0;

    /** 港 */
    protected int PortType = 0;

    /** 入力日 */
    protected Date InpDate = null;

    /** 更新日 */
    protected Date UpdDate = null;

    /** 前払勘定科目コード */
    public String maeKmkCode;

    /** 前払補助科目コード */
    public String maeHkmCode;

    /** 前払内訳科目コード */
    public String maeUkmCode;

    /** AP勘定科目コード */
    public String apKmkCode;

    /** AP補助科目コード */
    public String apHkmCode;

    /** AP内訳科目コード */
    public String apUkmCode;

    /** AR勘定科目コード */
    public String arKmkCode;

    /** AR補助科目コード */
    public String arHkmCode;

    /** AR内訳科目コード */
    public String arUkmCode;

    /** AP振替勘定科目コード */
    public String apFuriKmkCode;

    /** AP振替補助科目コード */
    public String apFuriHkmCode;

    /** AP振替内訳科目コード */
    public String apFuriUkmCode;

    /** AR振替勘定科目コード */
    public String arFuriKmkCode;

    /** AR振替補助科目コード */
    public String arFuriHkmCode;

    /** AR振替内訳科目コード */
    public String arFuriUkmCode;

    /** 前払勘定科目 */
    public Item maeItem;

    /** AP勘定科目 */
    public Item ApItem;

    /** AR勘定科目 */
    public Item ArItem;

    /** AP振替勘定科目 */
    public Item ApFuriItem;

    /** AR振替勘定科目 */
    public Item ArFuriItem;

    /**
     * @param maeItem
     */
    public void setMaeItem(Item maeItem) {
        // The Item objects are stored independently of the matching code fields, so setting an
        // Item does not change the code strings, and setting a code does not change the Item.
        // Callers must keep the two consistent themselves.
        this.maeItem = maeItem;
    }

    /**
     * @return maeItem
     */
    public Item getMaeItem() {
        return maeItem;
    }

    /**
     * @param ApItem
     */
    public void setApItem(Item ApItem) {
        this.ApItem = ApItem;
    }

    /**
     * @return ApItem
     */
    public Item getApItem() {
        return ApItem;
    }

    /**
     * @param ArItem
     */
    public void setArItem(Item ArItem) {
        this.ArItem = ArItem;
    }

    /**
     * @return ArItem
     */
    public Item getArItem() {
        return ArItem;
    }

    /**
     * @param ApFuriItem
     */
    public void setApFuriItem(Item ApFuriItem) {
        this.ApFuriItem = ApFuriItem;
    }

    /**
     * @return ApFuriItem
     */
    public Item getApFuriItem() {
        return ApFuriItem;
    }

    /**
     * @param ArFuriItem
     */
    public void setArFuriItem(Item ArFuriItem) {
        this.ArFuriItem = ArFuriItem;
    }

    /**
     * @return ArFuriItem
     */
    public Item getArFuriItem() {
        return ArFuriItem;
    }

    /**
     * @param maeKmkCode 設定する maeKmkCode
     */
    public void setMaeKmkCode(String maeKmkCode) {
        // Each account group is kept as three separate code strings. The setters store whatever
        // they are given, including null, with no validation or trimming.
        this.maeKmkCode = maeKmkCode;
    }

    /**
     * @return maeKmkCode
     */
    public String getMaeKmkCode() {
        return maeKmkCode;
    }

    /**
     * @param maeHkmCode 設定する maeHkmCode
     */
    public void setMaeHkmCode(String maeHkmCode) {
        this.maeHkmCode = maeHkmCode;
    }

    /**
     * @return maeHkmCode
     */
    public String getMaeHkmCode() {
        return maeHkmCode;
    }

    /**
     * @param maeUkmCode 設定する maeUkmCode
     */
    public void setMaeUkmCode(String maeUkmCode) {
        this.maeUkmCode = maeUkmCode;
    }

    /**
     * @return maeUkmCode
     */
    public String getMaeUkmCode() {
        return maeUkmCode;
    }

    /**
     * @param apKmkCode 設定する apKmkCode
     */
    public void setApKmkCode(String apKmkCode) {
        this.apKmkCode = apKmkCode;
    }

    /**
     * @return apKmkCode
     */
    public String getApKmkCode() {
        return apKmkCode;
    }

    /**
     * @param HkmCode 設定する apHkmCode
     */
    public void setApHkmCode(String HkmCode) {
        // The parameter name differs from the field, but the value still lands in apHkmCode, which
        // is the field the getter below returns.
        this.apHkmCode = HkmCode;
    }

    /**
     * @return apHkmCode
     */
    public String getApHkmCode() {
        return apHkmCode;
    }

    /**
     * @param UkmCode 設定する apUkmCode
     */
    public void setApUkmCode(String UkmCode) {
        this.apUkmCode = UkmCode;
    }

    /**
     * @return apUkmCode
     */
    public String getApUkmCode() {
        return apUkmCode;
    }

    /**
     * @param KmkCode 設定する arKmkCode
     */
    public void setArKmkCode(String KmkCode) {
        this.arKmkCode = KmkCode;
    }

    /**
     * @return arKmkCode
     */
    public String getArKmkCode() {
        return arKmkCode;
    }

    /**
     * @param HkmCode 設定する arHkmCode
     */
    public void setArHkmCode(String HkmCode) {
        this.arHkmCode = HkmCode;
    }

    /**
     * @return arHkmCode
     */
    public String getArHkmCode() {
        return arHkmCode;
    }

    /**
     * @param UkmCode 設定する arUkmCode
     */
    public void setArUkmCode(String UkmCode) {
        this.arUkmCode = UkmCode;
    }

    /**
     * @return arUkmCode
     */
    public String getArUkmCode() {
        return arUkmCode;
    }

    /**
     * @param apFuriKmkCode 設定する apFuriKmkCode
     */
    public void setApFuriKmkCode(String apFuriKmkCode) {
        this.apFuriKmkCode = apFuriKmkCode;
    }

    /**
     * @return apFuriKmkCode
     */
    public String getApFuriKmkCode() {
        return apFuriKmkCode;
    }

    /**
     * @param apFuriHkmCode 設定する apFuriHkmCode
     */
    public void setApFuriHkmCode(String apFuriHkmCode) {
        this.apFuriHkmCode = apFuriHkmCode;
    }

    /**
     * @return apFuriHkmCode
     */
    public String getApFuriHkmCode() {
        return apFuriHkmCode;
    }

    /**
     * @param apFuriUkmCode 設定する apFuriUkmCode
     */
    public void setApFuriUkmCode(String apFuriUkmCode) {
        this.apFuriUkmCode = apFuriUkmCode;
    }

    /**
     * @return apFuriUkmCode
     */
    public String getApFuriUkmCode() {
        return apFuriUkmCode;
    }

    /**
     * @param arFuriKmkCode 設定する arFuriKmkCode
     */
    public void setArFuriKmkCode(String arFuriKmkCode) {
        this.arFuriKmkCode = arFuriKmkCode;
    }

    /**
     * @return arFuriKmkCode
     */
    public String getArFuriKmkCode() {
        return arFuriKmkCode;
    }

    /**
     * @param arFuriHkmCode 設定する arFuriHkmCode
     */
    public void setArFuriHkmCode(String arFuriHkmCode) {
        this.arFuriHkmCode = arFuriHkmCode;
    }

    /**
     * @return arFuriHkmCode
     */
    public String getArFuriHkmCode() {
        return arFuriHkmCode;
    }

    /**
     * @param arFuriUkmCode 設定する arFuriUkmCode
     */
    public void setArFuriUkmCode(String arFuriUkmCode) {
        this.arFuriUkmCode = arFuriUkmCode;
    }

    /**
     * @return arFuriUkmCode
     */
    public String getArFuriUkmCode() {
        return arFuriUkmCode;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 設定する
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return 船種
     */
    public int getVesselType() {
        return VesselType;
    }

    /**
     * @param vesselType 設定する 船種
     */
    public void setVesselType(int vesselType) {
        // The capitalized field and the lowercase parameter differ only by case, so no this
        // qualifier is needed. Changing this value changes which slip slot the vessel methods read
        // and write.
        VesselType = vesselType;
    }

    /**
     * @return 航海
     */
    public int getVoyageType() {
        return VoyageType;
    }

    /**
     * @param voyageType 設定する 航海
     */
    public void setVoyageType(int voyageType) {
        // Changing this value changes which slip slot getVoyageEntity and setVoyageToSlip use.
        VoyageType = voyageType;
    }

    /**
     * @return PortType
     */
    public int getPortType() {
        return PortType;
    }

    /**
     * @param portType 設定する portType
     */
    public void setPortType(int portType) {
        // Changing this value changes which slip slot getPortEntity and setPortToSlip use.
        PortType = portType;
    }

    /**
     * @return companyName
     */
    public String getCompanyName() {
        return companyName;
    }

    /**
     * @param companyName 設定する
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * @return InpDate
     */
    public Date getInpDate() {
        return InpDate;
    }

    /**
     * @param inpDate 設定する
     */
    public void setInpDate(Date inpDate) {
        // The Date reference is stored as is. Because java.util.Date is mutable, later changes the
        // caller makes to that object show through getInpDate.
        InpDate = inpDate;
    }

    /**
     * @return UpdDate
     */
    public Date getUpdDate() {
        return UpdDate;
    }

    /**
     * @param updDate 設定する
     */
    public void setUpdDate(Date updDate) {
        // Stored by reference, the same as InpDate.
        UpdDate = updDate;
    }

    /**
     * 船の管理区分
     *
     * @return true:Management1
     */
    public boolean isVesselManagement1() {
        // A plain int equality test against the constant's value field. Only an exact match
        // returns true, and there is no range or ordering between divisions.
        if (this.getVesselType() == ManagementDivision.Management1.value) {
            return true;
        }
        return false;
    }

    /**
     * 船の管理区分
     *
     * @return true:Management2
     */
    public boolean isVesselManagement2() {
        if (this.getVesselType() == ManagementDivision.Management2.value) {
            return true;
        }
        return false;
    }

    /**
     * 船の管理区分
     *
     * @return true:Management3
     */
    public boolean isVesselManagement3() {
        if (this.getVesselType() == ManagementDivision.Management3.value) {
            return true;
        }
        return false;
    }

    /**
     * 船の管理区分
     *
     * @return true:Management4
     */
    public boolean isVesselManagement4() {
        if (this.getVesselType() == ManagementDivision.Management4.value) {
            return true;
        }
        return false;
    }

    /**
     * 船の管理区分
     *
     * @return true:Management5
     */
    public boolean isVesselManagement5() {
        if (this.getVesselType() == ManagementDivision.Management5.value) {
            return true;
        }
        return false;
    }

    /**
     * 船の管理区分
     *
     * @return true:Management6
     */
    public boolean isVesselManagement6() {
        if (this.getVesselType() == ManagementDivision.Management6.value) {
            return true;
        }
        return false;
    }

    /**
     * 船の管理区分
     *
     * @return true:Department
     */
    public boolean isVesselDepartment() {
        // Only the vessel type has a Department check. The voyage and port types can only select
        // one of the six numbered slots or None.
        if (this.getVesselType() == ManagementDivision.Department.value) {
            return true;
        }
        return false;
    }

    /**
     * 船の管理区分
     *
     * @return true:None
     */
    public boolean isNonVessel() {
        // Used as an early exit by getVesselEntity and setVesselToSlip. When it is true, neither
        // method reads or writes any slip slot.
        if (this.getVesselType() == ManagementDivision.None.value) {
            return true;
        }
        return false;
    }

    /**
     * 航海の管理区分
     *
     * @return true:Management1
     */
    public boolean isVoyageManagement1() {
        if (this.getVoyageType() == ManagementDivision.Management1.value) {
            return true;
        }
        return false;
    }

    /**
     * 航海の管理区分
     *
     * @return true:Management2
     */
    public boolean isVoyageManagement2() {
        if (this.getVoyageType() == ManagementDivision.Management2.value) {
            return true;
        }
        return false;
    }

    /**
     * 航海の管理区分
     *
     * @return true:Management3
     */
    public boolean isVoyageManagement3() {
        if (this.getVoyageType() == ManagementDivision.Management3.value) {
            return true;
        }
        return false;
    }

    /**
     * 航海の管理区分
     *
     * @return true:Management4
     */
    public boolean isVoyageManagement4() {
        if (this.getVoyageType() == ManagementDivision.Management4.value) {
            return true;
        }
        return false;
    }

    /**
     * 航海の管理区分
     *
     * @return true:Management5
     */
    public boolean isVoyageManagement5() {
        if (this.getVoyageType() == ManagementDivision.Management5.value) {
            return true;
        }
        return false;
    }

    /**
     * 航海の管理区分
     *
     * @return true:Management6
     */
    public boolean isVoyageManagement6() {
        if (this.getVoyageType() == ManagementDivision.Management6.value) {
            return true;
        }
        return false;
    }

    /**
     * 航海の管理区分
     *
     * @return true:None
     */
    public boolean isNonVoyage() {
        // Used as the early exit in getVoyageEntity and setVoyageToSlip.
        if (this.getVoyageType() == ManagementDivision.None.value) {
            return true;
        }
        return false;
    }

    /**
     * 港の管理区分
     *
     * @return true:Management1
     */
    public boolean isPortManagement1() {
        if (this.getPortType() == ManagementDivision.Management1.value) {
            return true;
        }
        return false;
    }

    /**
     * 港の管理区分
     *
     * @return true:Management2
     */
    public boolean isPortManagement2() {
        if (this.getPortType() == ManagementDivision.Management2.value) {
            return true;
        }
        return false;
    }

    /**
     * 港の管理区分
     *
     * @return true:Management3
     */
    public boolean isPortManagement3() {
        if (this.getPortType() == ManagementDivision.Management3.value) {
            return true;
        }
        return false;
    }

    /**
     * 港の管理区分
     *
     * @return true:Management4
     */
    public boolean isPortManagement4() {
        if (this.getPortType() == ManagementDivision.Management4.value) {
            return true;
        }
        return false;
    }

    /**
     * 港の管理区分
     *
     * @return true:Management5
     */
    public boolean isPortManagement5() {
        if (this.getPortType() == ManagementDivision.Management5.value) {
            return true;
        }
        return false;
    }

    /**
     * 港の管理区分
     *
     * @return true:Management6
     */
    public boolean isPortManagement6() {
        if (this.getPortType() == ManagementDivision.Management6.value) {
            return true;
        }
        return false;
    }

    /**
     * 港の管理区分
     *
     * @return true:None
     */
    public boolean isNonPort() {
        // Used as the early exit in getPortEntity and setPortToSlip.
        if (this.getPortType() == ManagementDivision.None.value) {
            return true;
        }
        return false;
    }

    /**
     * 伝票明細情報からEntityに値の決定
     *
     * @param dtl 伝票明細Entity
     *
     * @return vesselEntity
     */
    public Vessel getVesselEntity(SWK_DTL dtl) {
        // The bean is created before any check, so callers always receive a non-null Vessel, even
        // when the type is None.
        Vessel bean = new Vessel();

        // Returns the freshly constructed bean without calling any of its setters.
        if (isNonVessel()) {
            return bean;
        }

        // These stay null if VesselType matches none of the checks below. In that case the bean
        // has null code, name and names set explicitly, rather than being returned untouched.
        String code = null;
        String name = null;
        String names = null;

        // 船１
        if (this.isVesselManagement1()) {
            // Each block reads the code, full name and short name (the NAME_S column) of one
            // numbered slot. The blocks are separate if statements, so the last matching one
            // decides the result. For example, when VesselType equals
            // ManagementDivision.Management3.value, only the third block matches, and the bean
            // gets SWK_KNR_CODE_3, SWK_KNR_NAME_3 and SWK_KNR_NAME_S_3.
            code = dtl.getSWK_KNR_CODE_1();
            name = dtl.getSWK_KNR_NAME_1();
            names = dtl.getSWK_KNR_NAME_S_1();
        }

        // 船２
        if (this.isVesselManagement2()) {
            code = dtl.getSWK_KNR_CODE_2();
            name = dtl.getSWK_KNR_NAME_2();
            names = dtl.getSWK_KNR_NAME_S_2();
        }

        // 船３
        if (this.isVesselManagement3()) {
            code = dtl.getSWK_KNR_CODE_3();
            name = dtl.getSWK_KNR_NAME_3();
            names = dtl.getSWK_KNR_NAME_S_3();
        }

        // 船４
        if (this.isVesselManagement4()) {
            code = dtl.getSWK_KNR_CODE_4();
            name = dtl.getSWK_KNR_NAME_4();
            names = dtl.getSWK_KNR_NAME_S_4();
        }

        // 船５
        if (this.isVesselManagement5()) {
            code = dtl.getSWK_KNR_CODE_5();
            name = dtl.getSWK_KNR_NAME_5();
            names = dtl.getSWK_KNR_NAME_S_5();
        }

        // 船６
        if (this.isVesselManagement6()) {
            code = dtl.getSWK_KNR_CODE_6();
            name = dtl.getSWK_KNR_NAME_6();
            names = dtl.getSWK_KNR_NAME_S_6();
        }

        // 船 部門
        if (this.isVesselDepartment()) {
            // The Department division reads the slip's department code and names instead of any
            // numbered slot.
            code = dtl.getSWK_DEP_CODE();
            name = dtl.getSWK_DEP_NAME();
            names = dtl.getSWK_DEP_NAME_S();
        }

        // The values are copied as read from dtl, so a null column on the slip becomes a null
        // field on the bean.
        bean.setCode(code);
        bean.setName(name);
        bean.setNames(names);
        return bean;
    }

    /**
     * 伝票明細情報からEntityに値の決定
     *
     * @param dtl 伝票明細Entity
     *
     * @return voyageEntity
     */
    public Voyage getVoyageEntity(SWK_DTL dtl) {
        // Same flow as getVesselEntity, but without a Department branch. If VoyageType equals
        // ManagementDivision.Department.value, no block matches and the bean gets null values.
        Voyage bean = new Voyage();

        if (isNonVoyage()) {
            return bean;
        }

        String code = null;
        String name = null;
        String names = null;

        // 航海１
        if (this.isVoyageManagement1()) {
            // The same slot-to-value mapping as the vessel branches. For example, VoyageType equal
            // to Management2's value reads the slot 2 code, name and short name.
            code = dtl.getSWK_KNR_CODE_1();
            name = dtl.getSWK_KNR_NAME_1();
            names = dtl.getSWK_KNR_NAME_S_1();
        }

        // 航海２
        if (this.isVoyageManagement2()) {
            code = dtl.getSWK_KNR_CODE_2();
            name = dtl.getSWK_KNR_NAME_2();
            names = dtl.getSWK_KNR_NAME_S_2();
        }

        // 航海３
        if (this.isVoyageManagement3()) {
            code = dtl.getSWK_KNR_CODE_3();
            name = dtl.getSWK_KNR_NAME_3();
            names = dtl.getSWK_KNR_NAME_S_3();
        }

        // 航海４
        if (this.isVoyageManagement4()) {
            code = dtl.getSWK_KNR_CODE_4();
            name = dtl.getSWK_KNR_NAME_4();
            names = dtl.getSWK_KNR_NAME_S_4();
        }

        // 航海５
        if (this.isVoyageManagement5()) {
            code = dtl.getSWK_KNR_CODE_5();
            name = dtl.getSWK_KNR_NAME_5();
            names = dtl.getSWK_KNR_NAME_S_5();
        }

        // 航海６
        if (this.isVoyageManagement6()) {
            code = dtl.getSWK_KNR_CODE_6();
            name = dtl.getSWK_KNR_NAME_6();
            names = dtl.getSWK_KNR_NAME_S_6();
        }

        bean.setCode(code);
        bean.setName(name);
        bean.setNames(names);
        return bean;
    }

    /**
     * 伝票明細情報からEntityに値の決定
     *
     * @param dtl 伝票明細Entity
     *
     * @return portEntity
     */
    public Port getPortEntity(SWK_DTL dtl) {
        // Same flow as getVoyageEntity. Any PortType other than None or one of the six numbered
        // divisions yields a Port with null code, name and names.
        Port bean = new Port();

        if (isNonPort()) {
            return bean;
        }

        String code = null;
        String name = null;
        String names = null;

        // 港１
        if (this.isPortManagement1()) {
            // The same slot-to-value mapping as the vessel and voyage readers.
            code = dtl.getSWK_KNR_CODE_1();
            name = dtl.getSWK_KNR_NAME_1();
            names = dtl.getSWK_KNR_NAME_S_1();
        }

        // 港２
        if (this.isPortManagement2()) {
            code = dtl.getSWK_KNR_CODE_2();
            name = dtl.getSWK_KNR_NAME_2();
            names = dtl.getSWK_KNR_NAME_S_2();
        }

        // 港３
        if (this.isPortManagement3()) {
            code = dtl.getSWK_KNR_CODE_3();
            name = dtl.getSWK_KNR_NAME_3();
            names = dtl.getSWK_KNR_NAME_S_3();
        }

        // 港４
        if (this.isPortManagement4()) {
            code = dtl.getSWK_KNR_CODE_4();
            name = dtl.getSWK_KNR_NAME_4();
            names = dtl.getSWK_KNR_NAME_S_4();
        }

        // 港５
        if (this.isPortManagement5()) {
            code = dtl.getSWK_KNR_CODE_5();
            name = dtl.getSWK_KNR_NAME_5();
            names = dtl.getSWK_KNR_NAME_S_5();
        }

        // 港６
        if (this.isPortManagement6()) {
            code = dtl.getSWK_KNR_CODE_6();
            name = dtl.getSWK_KNR_NAME_6();
            names = dtl.getSWK_KNR_NAME_S_6();
        }

        bean.setCode(code);
        bean.setName(name);
        bean.setNames(names);
        return bean;
    }

    /**
     * 船Entityの情報に伝票Entityに値の決定
     *
     * @param dtl 伝票明細Entity
     * @param bean 船Entity
     *
     * @return 伝票明細Entity
     */
    public SWK_DTL setVesselToSlip(SWK_DTL dtl, Vessel bean) {
        // If Util.isNullOrEmpty reports either argument as null or empty, the slip is returned
        // unchanged; when dtl itself is the reported argument, that value is what comes back, null
        // included.
        if (Util.isNullOrEmpty(dtl) || Util.isNullOrEmpty(bean)) {
            return dtl;
        }

        // The bean's values are read before the None check. They are copied unchanged, so a null
        // name on the bean is written into the slot as null.
        String code = bean.getCode();
        String name = bean.getName();
        String names = bean.getNames();

        // With a None type, nothing on dtl is modified.
        if (isNonVessel()) {
            return dtl;
        }

        // 船１
        if (this.isVesselManagement1()) {
            // A new Management1 object replaces whatever slot 1 object dtl already held. For
            // example, with VesselType equal to Management1's value and a bean coded "A", dtl ends
            // up with a Management1 whose code is "A". Slots 2 to 6 are left alone.
            Management1 manage1 = new Management1();
            manage1.setCode(code);
            manage1.setName(name);
            manage1.setNames(names);
            dtl.setManagement1(manage1);
        }

        // 船２
        if (this.isVesselManagement2()) {
            Management2 manage2 = new Management2();
            manage2.setCode(code);
            manage2.setName(name);
            manage2.setNames(names);
            dtl.setManagement2(manage2);
        }

        // 船３
        if (this.isVesselManagement3()) {
            Management3 manage3 = new Management3();
            manage3.setCode(code);
            manage3.setName(name);
            manage3.setNames(names);
            dtl.setManagement3(manage3);
        }

        // 船４
        if (this.isVesselManagement4()) {
            Management4 manage4 = new Management4();
            manage4.setCode(code);
            manage4.setName(name);
            manage4.setNames(names);
            dtl.setManagement4(manage4);
        }

        // 船５
        if (this.isVesselManagement5()) {
            Management5 manage5 = new Management5();
            manage5.setCode(code);
            manage5.setName(name);
            manage5.setNames(names);
            dtl.setManagement5(manage5);
        }

        // 船６
        if (this.isVesselManagement6()) {
            Management6 manage6 = new Management6();
            manage6.setCode(code);
            manage6.setName(name);
            manage6.setNames(names);
            dtl.setManagement6(manage6);
        }

        // 船 部門
        if (this.isVesselDepartment()) {
            // The Department division attaches a new Department object to the slip in place of a
            // numbered Management slot.
            Department department = new Department();
            department.setCode(code);
            department.setName(name);
            department.setNames(names);
            dtl.setDepartment(department);
        }

        // The same dtl instance is returned after being changed in place, so the caller's
        // reference already sees the changes.
        return dtl;
    }

    /**
     * 航海Entityの情報に伝票Entityに値の決定
     *
     * @param dtl 伝票明細Entity
     * @param bean 航海Entity
     *
     * @return 伝票明細Entity
     */
    public SWK_DTL setVoyageToSlip(SWK_DTL dtl, Voyage bean) {
        // Same null or empty guard as setVesselToSlip: the slip comes back unchanged.
        if (Util.isNullOrEmpty(dtl) || Util.isNullOrEmpty(bean)) {
            return dtl;
        }

        // Copied into the slot without checks, so null bean fields become null slot values.
        String code = bean.getCode();
        String name = bean.getName();
        String names = bean.getNames();

        // With no voyage division, the slip is returned untouched. There is also no Department
        // branch here.
        if (isNonVoyage()) {
            return dtl;
        }

        // 航海１
        if (this.isVoyageManagement1()) {
            // Builds a new ManagementN object for the matching slot and attaches it through
            // setManagementN, replacing any earlier object in that slot.
            Management1 manage1 = new Management1();
            manage1.setCode(code);
            manage1.setName(name);
            manage1.setNames(names);
            dtl.setManagement1(manage1);
        }

        // 航海２
        if (this.isVoyageManagement2()) {
            Management2 manage2 = new Management2();
            manage2.setCode(code);
            manage2.setName(name);
            manage2.setNames(names);
            dtl.setManagement2(manage2);
        }

        // 航海３
        if (this.isVoyageManagement3()) {
            Management3 manage3 = new Management3();
            manage3.setCode(code);
            manage3.setName(name);
            manage3.setNames(names);
            dtl.setManagement3(manage3);
        }

        // 航海４
        if (this.isVoyageManagement4()) {
            Management4 manage4 = new Management4();
            manage4.setCode(code);
            manage4.setName(name);
            manage4.setNames(names);
            dtl.setManagement4(manage4);
        }

        // 航海５
        if (this.isVoyageManagement5()) {
            Management5 manage5 = new Management5();
            manage5.setCode(code);
            manage5.setName(name);
            manage5.setNames(names);
            dtl.setManagement5(manage5);
        }

        // 航海６
        if (this.isVoyageManagement6()) {
            Management6 manage6 = new Management6();
            manage6.setCode(code);
            manage6.setName(name);
            manage6.setNames(names);
            dtl.setManagement6(manage6);
        }

        // Returns the same, now modified, slip instance.
        return dtl;
    }

    /**
     * 港Entityの情報に伝票Entityに値の決定
     *
     * @param dtl 伝票明細Entity
     * @param bean 港Entity
     *
     * @return 伝票明細Entity
     */
    public SWK_DTL setPortToSlip(SWK_DTL dtl, Port bean) {
        // Same null or empty guard as the other slip writers.
        if (Util.isNullOrEmpty(dtl) || Util.isNullOrEmpty(bean)) {
            return dtl;
        }

        String code = bean.getCode();
        String name = bean.getName();
        String names = bean.getNames();

        // With no port division, the slip is returned untouched.
        if (isNonPort()) {
            return dtl;
        }

        // 港１
        if (this.isPortManagement1()) {
            // Unlike setVesselToSlip and setVoyageToSlip, which attach ManagementN objects through
            // setManagementN, the port variant writes the raw SWK_KNR code, name and short-name
            // columns directly. For example, PortType equal to Management4's value sets
            // SWK_KNR_CODE_4, SWK_KNR_NAME_4 and SWK_KNR_NAME_S_4.
            dtl.setSWK_KNR_CODE_1(code);
            dtl.setSWK_KNR_NAME_1(name);
            dtl.setSWK_KNR_NAME_S_1(names);
        }

        // 港２
        if (this.isPortManagement2()) {
            dtl.setSWK_KNR_CODE_2(code);
            dtl.setSWK_KNR_NAME_2(name);
            dtl.setSWK_KNR_NAME_S_2(names);
        }

        // 港３
        if (this.isPortManagement3()) {
            dtl.setSWK_KNR_CODE_3(code);
            dtl.setSWK_KNR_NAME_3(name);
            dtl.setSWK_KNR_NAME_S_3(names);
        }

        // 港４
        if (this.isPortManagement4()) {
            dtl.setSWK_KNR_CODE_4(code);
            dtl.setSWK_KNR_NAME_4(name);
            dtl.setSWK_KNR_NAME_S_4(names);
        }

        // 港５
        if (this.isPortManagement5()) {
            dtl.setSWK_KNR_CODE_5(code);
            dtl.setSWK_KNR_NAME_5(name);
            dtl.setSWK_KNR_NAME_S_5(names);
        }

        // 港６
        if (this.isPortManagement6()) {
            dtl.setSWK_KNR_CODE_6(code);
            dtl.setSWK_KNR_NAME_6(name);
            dtl.setSWK_KNR_NAME_S_6(names);
        }

        // Returns the same slip instance it was given, changed in place.
        return dtl;
    }

    /**
     * マスタコントロールの設定により、管理１の値をリンクするのかしないのか
     *
     * @return true:リンクする、false:リンクしない
     */
    public boolean isLinkedManagement1() {

        // True when at least one of the vessel, voyage or port types selects slot 1. For example,
        // if VesselType equals Management1's value while the voyage and port types are None, the
        // result is true. If no type selects slot 1, the result is false. The vessel Department
        // division never counts toward any slot.
        if (this.isVesselManagement1() ||
            this.isVoyageManagement1() ||
            this.isPortManagement1()) {
            return true;
        }
        
        return false;
    }

    /**
     * マスタコントロールの設定により、管理２の値をリンクするのかしないのか
     *
     * @return true:リンクする、false:リンクしない
     */
    public boolean isLinkedManagement2() {
        
        // Same rule for slot 2. For example, if only PortType equals Management2's value, the
        // result is true.
        if (this.isVesselManagement2() ||
            this.isVoyageManagement2() ||
            this.isPortManagement2()) {
            return true;
        }
        
        return false;
    }

    /**
     * マスタコントロールの設定により、管理３の値をリンクするのかしないのか
     *
     * @return true:リンクする、false:リンクしない
     */
    public boolean isLinkedManagement3() {
        
        // Same rule for slot 3: any one of the three types equal to Management3's value is enough.
        if (this.isVesselManagement3() ||
            this.isVoyageManagement3() ||
            this.isPortManagement3()) {
            return true;
        }
        
        return false;
    }

    /**
     * マスタコントロールの設定により、管理４の値をリンクするのかしないのか
     *
     * @return true:リンクする、false:リンクしない
     */
    public boolean isLinkedManagement4() {
        
        // Same rule for slot 4.
        if (this.isVesselManagement4() ||
            this.isVoyageManagement4() ||
            this.isPortManagement4()) {
            return true;
        }
        
        return false;
    }

    /**
     * マスタコントロールの設定により、管理５の値をリンクするのかしないのか
     *
     * @return true:リンクする、false:リンクしない
     */
    public boolean isLinkedManagement5() {
        
        // Same rule for slot 5.
        if (this.isVesselManagement5() ||
            this.isVoyageManagement5() ||
            this.isPortManagement5()) {
            return true;
        }
        
        return false;
    }

    /**
     * マスタコントロールの設定により、管理６の値をリンクするのかしないのか
     *
     * @return true:リンクする、false:リンクしない
     */
    public boolean isLinkedManagement6() {
        
        // Same rule for slot 6. For example, if VoyageType equals Management6's value and the
        // other two types select different slots, only this method and isLinkedManagement slots
        // they select return true.
        if (this.isVesselManagement6() ||
            this.isVoyageManagement6() ||
            this.isPortManagement6()) {
            return true;
        }
        
        return false;
    }
}
