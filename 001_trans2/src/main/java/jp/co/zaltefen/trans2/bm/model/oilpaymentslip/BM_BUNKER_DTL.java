/*
 * A mutable data holder for one detail row, carrying codes, dates, counters, BigDecimal amounts,
 * tax and currency values, plus references to Vessel, Port, BMItem, Customer, ConsumptionTax,
 * Department and OilType objects. Most fields have a plain getter and setter that store the value
 * as given. The setters for Department, OilType, ConsumptionTax, Vessel, Port and BMItem also copy
 * that object's code and name (and the tax rate) into flat fields, or set those fields to null
 * when the object is null. The flat fields and the object references are not otherwise kept in
 * step. clone() gives a copy made by the superclass clone, wrapping the checked exception in an
 * unchecked one.
 */
package jp.co.zaltefen.trans2.bm.model.oilpaymentslip;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.bm.model.bmitem.BMItem;
import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

public class BM_BUNKER_DTL extends TransferBase implements Cloneable {

    /**
     * Returns the superclass clone cast to this type. If the chain ends in Object.clone, the copy
     * is shallow: the clone shares motoList, the Date objects and the referenced master objects
     * with the original, so changing a shared Date or list changes both rows.
     */
    @Override
    public BM_BUNKER_DTL clone() {
        try {
            // The cast works because Object.clone keeps the runtime class, so a clone of a
            // BM_BUNKER_DTL is again a BM_BUNKER_DTL.
            return (BM_BUNKER_DTL) super.clone();

        } catch (CloneNotSupportedException e) {
            // CloneNotSupportedException is checked, so it is wrapped in TRuntimeException and
            // callers need no try block; the class implements Cloneable, so Object.clone itself
            // does not throw it here.
            throw new TRuntimeException(e);
        }
    }

    protected String companyCode = null;

    protected Date denDate = null;

    protected String denNo = null;

    /**
     * Starts from the value of the CurrencyType.KEY constant rather than the int default of 0, so
     * a new row already has that book number until setBookNo changes it.
     */
    protected int bookNo = CurrencyType.KEY.value;

    /**
     * Unlike the reference fields, the int fields such as this one start at 0, not null, so an
     * unset value cannot be told apart from a real 0.
     */
    protected int gyoNo;

    protected int dataKbn;

    protected Date slipDate;

    protected int denYM;

    protected int supplyYM;

    protected Date nouhinDate = null;

    protected String sihaCode = null;

    protected String stockDepCode = null;

    protected String bunkerDepCode = null;

    protected String vesselCode = null;

    protected String vesselNames = null;;

    protected String portCode = null;

    protected String portNames = null;

    protected String bmItemCode = null;

    protected String bmItemNames = null;

    protected String oilTypeKbn = null;

    protected String oilTypeNames = null;

    protected String tateCode = null;

    protected String tateNames = null;

    protected String curCode = null;

    /**
     * This and the other BigDecimal amounts start as null; any caller doing arithmetic on them
     * must check for null first or a NullPointerException follows.
     */
    protected BigDecimal curRate = null;

    protected int costKbn;

    protected BigDecimal cost = null;

    protected BigDecimal suryo = null;

    protected BigDecimal inKin = null;

    protected BigDecimal kin = null;

    protected int zeiKbn;

    protected String zeiCode = null;;

    protected String zeiNames = null;;

    protected BigDecimal zeiRate = null;

    protected BigDecimal inZeiKin = null;

    protected BigDecimal zeiKin = null;

    protected BigDecimal fixCost = null;

    protected Date seisanDenDate = null;

    protected String seisanDenNo = null;

    protected int seisanGyoNo;

    protected Date inpDate = null;

    protected Date updDate = null;

    protected String prgId = null;

    protected String usrId = null;

    protected String bmKmkCode = null;

    protected String bmKmkNames = null;

    protected String bmHkmCode = null;

    protected String bmHkmNames = null;

    protected String bmUkmCode = null;

    protected String bmUkmNames = null;

    protected int vesselLinkKbn;

    protected int portLinkKbn;

    protected String bmDepCode = null;

    protected int kmkKbn;

    protected BigDecimal diff = null;

    /**
     * The object references from here down are set only through their own setters. They stay null
     * after construction even when the matching code fields are filled directly.
     */
    protected Vessel vessel;

    protected Port port;

    protected BMItem bmItem;

    /**
     * Held only as a reference; tateCode and tateNames are separate fields with their own setters
     * and are not derived from this object.
     */
    protected Customer tate;

    protected ConsumptionTax tax;

    protected Department department;

    protected OilType oilType;

    /**
     * A list of rows of this same type, labelled in its Javadoc as source data (元データ); it is null
     * until set.
     */
    protected List<BM_BUNKER_DTL> motoList = null;

    /**
     * An Integer rather than an int, so it can be null to mean no mark, in contrast to the int
     * fields that default to 0.
     */
    protected Integer mark;

    protected BigDecimal consumption = null;

    protected Date seisanNouhinDate = null;

    protected BigDecimal zanyu = null;

    protected BigDecimal stockInKin = null;

    protected BigDecimal stockKin = null;

    /**
     * Stores the department and copies its code into bmDepCode. stockDepCode and bunkerDepCode are
     * left untouched.
     */
    public void setDepartment(Department department) {
        this.department = department;
        // A null department clears bmDepCode, so a code set earlier through setBmDepCode is lost.
        if (this.department == null) {
            bmDepCode = null;
        } else {
            bmDepCode = this.department.getCode();
        }

    }

    public Department getDepartment() {
        return department;
    }

    /**
     * Copies the type key and names from the OilType into oilTypeKbn and oilTypeNames; passing
     * null sets both to null.
     */
    public void setOilType(OilType oilType) {
        this.oilType = oilType;
        if (this.oilType == null) {
            oilTypeKbn = null;
            oilTypeNames = null;
        } else {
            oilTypeKbn = this.oilType.getOilType();
            oilTypeNames = this.oilType.getOilTypeNames();
        }
    }

    public OilType getOilType() {
        return oilType;
    }

    public Customer getTate() {
        return tate;
    }

    /**
     * Only the reference is stored. A maintainer who needs tateCode or tateNames to match must set
     * them separately.
     */
    public void setTate(Customer tate) {
        this.tate = tate;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Date getDenDate() {
        return denDate;
    }

    public void setDenDate(Date denDate) {
        this.denDate = denDate;
    }

    public String getDenNo() {
        return denNo;
    }

    public void setDenNo(String denNo) {
        this.denNo = denNo;
    }

    public int getBookNo() {
        return bookNo;
    }

    public void setBookNo(int bookNo) {
        this.bookNo = bookNo;
    }

    public int getGyoNo() {
        return gyoNo;
    }

    public void setGyoNo(int gyoNo) {
        this.gyoNo = gyoNo;
    }

    public int getDataKbn() {
        return dataKbn;
    }

    public void setDataKbn(int dataKbn) {
        this.dataKbn = dataKbn;
    }

    public Date getSlipDate() {
        return slipDate;
    }

    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    public int getDenYM() {
        return denYM;
    }

    public void setDenYM(int denYM) {
        this.denYM = denYM;
    }

    public int getSupplyYM() {
        return supplyYM;
    }

    public void setSupplyYM(int supplyYM) {
        this.supplyYM = supplyYM;
    }

    public Date getNouhinDate() {
        return nouhinDate;
    }

    public void setNouhinDate(Date nouhinDate) {
        this.nouhinDate = nouhinDate;
    }

    public String getSihaCode() {
        return sihaCode;
    }

    public void setSihaCode(String sihaCode) {
        this.sihaCode = sihaCode;
    }

    public String getStockDepCode() {
        return stockDepCode;
    }

    public void setStockDepCode(String stockDepCode) {
        this.stockDepCode = stockDepCode;
    }

    public String getBunkerDepCode() {
        return bunkerDepCode;
    }

    public void setBunkerDepCode(String bunkerDepCode) {
        this.bunkerDepCode = bunkerDepCode;
    }

    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * Writes only the flat code. A later setVessel call overwrites it, and a vessel set earlier is
     * not updated, so whichever call comes last decides the value.
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    public String getVesselNames() {
        return vesselNames;
    }

    /**
     * Writes the same vesselNames field that setVessel fills from Vessel.getNames(), and the two
     * calls overwrite each other in call order.
     */
    public void setVessleNames(String vesselNames) {
        this.vesselNames = vesselNames;
    }

    public String getPortCode() {
        return portCode;
    }

    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    public String getPortNames() {
        return portNames;
    }

    public void setPortNames(String portNames) {
        this.portNames = portNames;
    }

    public String getBmItemCode() {
        return bmItemCode;
    }

    public void setBmItemCode(String bmItemCode) {
        this.bmItemCode = bmItemCode;
    }

    public String getBmItemNames() {
        return bmItemNames;
    }

    public void setBmItemNames(String bmItemNames) {
        this.bmItemNames = bmItemNames;
    }

    public String getOilTypeKbn() {
        return oilTypeKbn;
    }

    /**
     * A direct write that can leave oilTypeKbn different from the stored oilType object. For
     * example, calling setOilType(x) and then setOilTypeKbn("A") leaves getOilType() returning x
     * with a key of "A".
     */
    public void setOilTypeKbn(String oilTypeKbn) {
        this.oilTypeKbn = oilTypeKbn;
    }

    public String getOilTypeNames() {
        return oilTypeNames;
    }

    public void setOilTypeNames(String oilTypeNames) {
        this.oilTypeNames = oilTypeNames;
    }

    public String getTateCode() {
        return tateCode;
    }

    /**
     * Independent of the tate reference; getTate() keeps returning whatever customer was set,
     * whatever code is written here.
     */
    public void setTateCode(String tateCode) {
        this.tateCode = tateCode;
    }

    public String getTateNames() {
        return tateNames;
    }

    public void setTateNames(String tateNames) {
        this.tateNames = tateNames;
    }

    public String getCurCode() {
        return curCode;
    }

    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    public BigDecimal getCurRate() {
        return curRate;
    }

    public void setCurRate(BigDecimal curRate) {
        this.curRate = curRate;
    }

    public int getCostKbn() {
        return costKbn;
    }

    public void setCostKbn(int costKbn) {
        this.costKbn = costKbn;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public BigDecimal getSuryo() {
        return suryo;
    }

    public void setSuryo(BigDecimal suryo) {
        this.suryo = suryo;
    }

    public BigDecimal getInKin() {
        return inKin;
    }

    public void setInKin(BigDecimal inKin) {
        this.inKin = inKin;
    }

    public BigDecimal getKin() {
        return kin;
    }

    public void setKin(BigDecimal kin) {
        this.kin = kin;
    }

    public int getZeiKbn() {
        return zeiKbn;
    }

    public void setZeiKbn(int zeiKbn) {
        this.zeiKbn = zeiKbn;
    }

    public String getZeiCode() {
        return zeiCode;
    }

    /**
     * setTax overwrites this field, together with zeiNames and zeiRate, so call setTax before any
     * manual override you want to keep.
     */
    public void setZeiCode(String zeiCode) {
        this.zeiCode = zeiCode;
    }

    public String getZeiNames() {
        return zeiNames;
    }

    public void setZeiNames(String zeiNames) {
        this.zeiNames = zeiNames;
    }

    public BigDecimal getZeiRate() {
        return zeiRate;
    }

    /**
     * zeiRate is a copy taken when setTax runs. Setting a different rate here does not change the
     * stored ConsumptionTax object.
     */
    public void setZeiRate(BigDecimal zeiRate) {
        this.zeiRate = zeiRate;
    }

    public BigDecimal getInZeiKin() {
        return inZeiKin;
    }

    public void setInZeiKin(BigDecimal inZeiKin) {
        this.inZeiKin = inZeiKin;
    }

    public BigDecimal getZeiKin() {
        return zeiKin;
    }

    public void setZeiKin(BigDecimal zeiKin) {
        this.zeiKin = zeiKin;
    }

    public BigDecimal getFixCost() {
        return fixCost;
    }

    public void setFixCost(BigDecimal fixCost) {
        this.fixCost = fixCost;
    }

    public Date getSeisanDenDate() {
        return seisanDenDate;
    }

    public void setSeisanDenDate(Date seisanDenDate) {
        this.seisanDenDate = seisanDenDate;
    }

    public String getSeisanDenNo() {
        return seisanDenNo;
    }

    public void setSeisanDenNo(String seisanDenNo) {
        this.seisanDenNo = seisanDenNo;
    }

    public int getSeisanGyoNo() {
        return seisanGyoNo;
    }

    public void setSeisanGyoNo(int seisanGyoNo) {
        this.seisanGyoNo = seisanGyoNo;
    }

    public Date getInpDate() {
        return inpDate;
    }

    public void setInpDate(Date inpDate) {
        this.inpDate = inpDate;
    }

    public Date getUpdDate() {
        return updDate;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    public String getPrgId() {
        return prgId;
    }

    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getBmKmkCode() {
        return bmKmkCode;
    }

    public void setBmKmkCode(String bmKmkCode) {
        this.bmKmkCode = bmKmkCode;
    }

    public String getBmKmkNames() {
        return bmKmkNames;
    }

    public void setBmKmkNames(String bmKmkNames) {
        this.bmKmkNames = bmKmkNames;
    }

    public String getBmHkmCode() {
        return bmHkmCode;
    }

    public void setBmHkmCode(String bmHkmCode) {
        this.bmHkmCode = bmHkmCode;
    }

    public String getBmHkmNames() {
        return bmHkmNames;
    }

    public void setBmHkmNames(String bmHkmNames) {
        this.bmHkmNames = bmHkmNames;
    }

    public String getBmUkmCode() {
        return bmUkmCode;
    }

    public void setBmUkmCode(String bmUkmCode) {
        this.bmUkmCode = bmUkmCode;
    }

    public String getBmUkmNames() {
        return bmUkmNames;
    }

    public void setBmUkmNames(String bmUkmNames) {
        this.bmUkmNames = bmUkmNames;
    }

    public int getVesselLinkKbn() {
        return vesselLinkKbn;
    }

    public void setVessleLinkKbn(int vesselLinkKbn) {
        this.vesselLinkKbn = vesselLinkKbn;
    }

    public int getPortLinkKbn() {
        return portLinkKbn;
    }

    public void setPortLinkKbn(int portLinkKbn) {
        this.portLinkKbn = portLinkKbn;
    }

    public String getBmDepCode() {
        return bmDepCode;
    }

    /**
     * A direct write that can differ from the department's code. setDepartment(null) afterwards
     * clears it back to null.
     */
    public void setBmDepCode(String bmDepCode) {
        this.bmDepCode = bmDepCode;
    }

    public int getKmkKbn() {
        return kmkKbn;
    }

    public void setKmkKbn(int kmkKbn) {
        this.kmkKbn = kmkKbn;
    }

    public BigDecimal getDiff() {
        return diff;
    }

    public void setDiff(BigDecimal diff) {
        this.diff = diff;
    }

    public Integer getMark() {
        return mark;
    }

    /**
     * Accepts null, which getMark() returns as is; unboxing the result into an int without a check
     * would throw.
     */
    public void setMark(Integer mark) {
        this.mark = mark;
    }

    /**
     * @return 元データ
     */
    public List<BM_BUNKER_DTL> getMotoList() {
        return motoList;
    }

    /**
     * @param motoList 元データ
     */
    public void setMotoList(List<BM_BUNKER_DTL> motoList) {
        // The caller's list is stored by reference, not copied, so later changes the caller makes
        // to that list show through getMotoList(), and a clone shares the same list.
        this.motoList = motoList;
    }

    /**
     * Copies code, names and rate from the tax object at call time; a null tax clears all three,
     * including any rate set by hand.
     */
    public void setTax(ConsumptionTax tax) {
        this.tax = tax;
        if (tax == null) {
            zeiCode = null;
            zeiNames = null;
            zeiRate = null;
        } else {
            zeiCode = tax.getCode();
            zeiNames = tax.getNames();
            // The rate is captured once here. If getRate() returns null, zeiRate becomes null even
            // though the tax object is not null.
            zeiRate = tax.getRate();
        }
    }

    public ConsumptionTax getTax() {
        return tax;
    }

    /**
     * Fills vesselCode and vesselNames from the vessel, or clears both for null. vesselLinkKbn is
     * not touched.
     */
    public void setVessel(Vessel vessel) {
        this.vessel = vessel;
        if (vessel == null) {
            vesselCode = null;
            vesselNames = null;
        } else {
            vesselCode = vessel.getCode();
            vesselNames = vessel.getNames();
        }
    }

    public Vessel getVessel() {
        return vessel;
    }

    /**
     * Fills portCode and portNames the same way; portLinkKbn stays as it was.
     */
    public void setPort(Port port) {
        this.port = port;
        if (port == null) {
            portCode = null;
            portNames = null;
        } else {
            portCode = port.getCode();
            portNames = port.getNames();
        }
    }

    public Port getPort() {
        return port;
    }

    /**
     * Fills bmItemCode and bmItemNames from the item, or clears both for null. The item's other
     * data is reachable only through getBMItem().
     */
    public void setBMItem(BMItem bmItem) {
        this.bmItem = bmItem;
        if (bmItem == null) {
            bmItemCode = null;
            bmItemNames = null;
        } else {
            bmItemCode = bmItem.getCode();
            bmItemNames = bmItem.getNames();
        }
    }

    public BMItem getBMItem() {
        return bmItem;
    }

    /**
     * @return consumption
     */
    public BigDecimal getConsumption() {
        return consumption;
    }

    /**
     * @param consumption 設定する consumption
     */
    public void setConsumption(BigDecimal consumption) {
        // Stored as given. No quantity or amount field is updated from it here.
        this.consumption = consumption;
    }

    /**
     * @return seisanNouhinDate
     */
    public Date getSeisanNouhinDate() {
        return seisanNouhinDate;
    }

    /**
     * @param seisanNouhinDate 設定する seisanNouhinDate
     */
    public void setSeisanNouhinDate(Date seisanNouhinDate) {
        this.seisanNouhinDate = seisanNouhinDate;
    }

    /**
     * @return zanyu
     */
    public BigDecimal getZanyu() {
        return zanyu;
    }

    /**
     * @param zanyu 設定する zanyu
     */
    public void setZanyu(BigDecimal zanyu) {
        // A plain assignment with no check against suryo or consumption; any relation between
        // these values must be kept by the caller.
        this.zanyu = zanyu;
    }

    /**
     * @return stockInKin
     */
    public BigDecimal getStockInKin() {
        return stockInKin;
    }

    /**
     * @param stockInKin 設定する stockInKin
     */
    public void setStockInKin(BigDecimal stockInKin) {
        // Stored independently of inKin and kin; nothing here derives one amount from another.
        this.stockInKin = stockInKin;
    }

    /**
     * @return stockKin
     */
    public BigDecimal getStockKin() {
        return stockKin;
    }

    /**
     * @param stockKin 設定する stockKin
     */
    public void setStockKin(BigDecimal stockKin) {
        // Like the other BigDecimal amounts, null is accepted and kept, so readers of
        // getStockKin() must handle null.
        this.stockKin = stockKin;
    }

}
