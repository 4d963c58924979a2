/*
 * Holds one detail row of the fuel ledger as a LedgerSheetDetail: ledger keys such as company,
 * department, vessel and oil type, balance and quantity figures, currency amounts, consumption tax
 * values, purchase slip references and audit stamps. RowType tags a row as a carried-over balance
 * row (bom) or a bunker row. Apart from clone and the enum, every member is an accessor that
 * stores or returns the field reference with no validation, conversion or copying. Object fields
 * start as null and int fields as 0.
 */
package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.bm.define.OilStatusType;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * Implementing Cloneable is what lets Object.clone succeed in clone(); without it, every clone()
 * call would throw TRuntimeException.
 */
public class FuelDetailList extends LedgerSheetDetail implements Cloneable {

    /** 行種別 */
    public enum RowType {

        /** 繰越 */
        bom,

        /** 燃料 */
        bunker
    }

    /** cloneのオーバーライド */
    @Override
    public FuelDetailList clone() {
        try {
            // Object.clone makes a shallow copy, inherited LedgerSheetDetail fields included:
            // String, BigDecimal and RowType values are immutable and so safe to share, but the
            // java.util.Date fields (denDate, nouhinDate, sesisanDenDate, inpDate, updDate,
            // seiNouDate) point at the same objects in the original and the copy, so mutating one
            // of those Dates changes both rows.
            return (FuelDetailList) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Cannot occur while the class implements Cloneable; converting the checked exception
            // to TRuntimeException lets the override omit a throws clause.
            throw new TRuntimeException(ex);
        }
    }

    /** 帳簿情報 */

    /** 会社コード */
    protected String kaiCode = null;

    /** 計上部門コード */
    protected String depCode = null;

    /** バンカー部門コード */
    protected String bunkerDepCode = null;

    /** 船コード */
    protected String vesselCode = null;

    /** 船名 */
    protected String vesselName = null;

    /** 燃料種類区分 */
    protected String oilTypeKbn = null;

    /** 燃料種類 */
    protected String oilTypeName = null;

    /** ステータス */
    protected OilStatusType status = null;

    /** 処理年月  */
    protected String syoriDate = null;

    /** 伝票日付  */
    protected Date denDate = null;

    /** 伝票番号 */
    protected String denNo = null;

    /** 精算伝票番号 */
    protected String seisanDenNo = null;

    /** コスト */
    protected BigDecimal cost = null;

    /** 確定コスト */
    protected BigDecimal fixCost = null;

    /** BOM */
    protected BigDecimal beforeBom = null;

    /** BOM(残高) */
    protected BigDecimal bom = null;

    /** 消費量 */
    protected BigDecimal consumption = null;

    /** 積込量 */
    protected BigDecimal suryo = null;

    /** 通貨コード */
    protected String curCode = null;

    /** レート */
    protected BigDecimal rate = null;

    /** 入力単価 */
    protected BigDecimal inKin = null;

    /** 金額 */
    protected BigDecimal kin = null;

    /** 積込港コード */
    protected String portCode = null;

    /** 積込港名 */
    protected String portName = null;

    /** 積込日 */
    protected Date nouhinDate = null;

    /** 仕入先コード */
    protected String shihaCode = null;

    /** 仕入先名 */
    protected String shihaName = null;

    /** 行種別 */
    protected RowType rowType = null;

    /** 立替先コード */
    protected String tateCode = null;

    /** 立替先名 */
    protected String tateName = null;

    /** 品目コード */
    protected String itemCode = null;

    /** 消費税区分 */
    protected int zeiKbn = 0;

    /** 消費税コード */
    protected String zeiCode = null;

    /** 消費税率 */
    protected BigDecimal zeirate = null;

    /** 消費税入力金額 */
    protected BigDecimal zeiInKin = null;

    /** 消費税金額 */
    protected BigDecimal zeiKin = null;

    /** 仕入伝票日付 */
    protected Date sesisanDenDate = null;

    /** 仕入伝票行番号 */
    protected int sesisanGyoNo = 0;

    /** 行番号 */
    protected int gyoNo = 0;

    /** 伝票年月 */
    protected String denYm = null;

    /** 支払年月 */
    protected String supYm = null;

    /** 登録日 */
    protected Date inpDate = null;

    /** 更新日 */
    protected Date updDate = null;

    /** ユーザコード */
    protected String usrId = null;

    /** プログラムID */
    protected String prgId = null;

    /** 精算納品日 */
    protected Date seiNouDate = null;

    /** 補正BOM */
    protected BigDecimal bunBom = null;

    /** 棚卸数:入金 */
    protected BigDecimal inStockKin = null;

    /** 棚卸数:出金 */
    protected BigDecimal stockKin = null;

    /** 原単位評価区分 */
    protected int evlKbn = 0;

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        // Null until set; the setter accepts any string, null included.
        return kaiCode;
    }

    /**
     * @param kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return DepCode
     */
    public String getDepCode() {
        return depCode;
    }

    /**
     * @param depCode
     */
    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    /**
     * @return BunkerDepCode
     */
    public String getBunkerDepCode() {
        return bunkerDepCode;
    }

    /**
     * @param bunkerDepCode
     */
    public void setBunkerDepCode(String bunkerDepCode) {
        this.bunkerDepCode = bunkerDepCode;
    }

    /**
     * @return vesselCode
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselCode
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return vesselName
     */
    public String getVesselName() {
        return vesselName;
    }

    /**
     * @param vesselName
     */
    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    /**
     * @return OilTypeKbn
     */
    public String getOilTypeKbn() {
        return oilTypeKbn;
    }

    /**
     * @param oilTypeKbn
     */
    public void setOilTypeKbn(String oilTypeKbn) {
        this.oilTypeKbn = oilTypeKbn;
    }

    /**
     * @return OilTypeName
     */
    public String getOilTypeName() {
        return oilTypeName;
    }

    /**
     * @param oilTypeName
     */
    public void setOilTypeName(String oilTypeName) {
        this.oilTypeName = oilTypeName;
    }

    /**
     * @return StatusType
     */
    public OilStatusType getStatusType() {
        // The accessor pair is named StatusType but reads and writes the field status; it is null
        // until set, so callers must handle null.
        return status;
    }

    /**
     * @param status
     */
    public void setStatusType(OilStatusType status) {
        this.status = status;
    }

    /**
     * @return SyoriDate
     */
    public String getSyoriDate() {
        // The processing year-month is kept as a String; no format is parsed or enforced here.
        return syoriDate;
    }

    /**
     * @param syoriDate
     */
    public void setSyoriDate(String syoriDate) {
        this.syoriDate = syoriDate;
    }

    /**
     * @return DenDate
     */
    public Date getDenDate() {
        return denDate;
    }

    /**
     * @param denDate
     */
    public void setDenDate(Date denDate) {
        // Stores the caller's Date instance itself, so later changes to that object show through
        // this row and any clone of it.
        this.denDate = denDate;
    }

    /**
     * @return DenNo
     */
    public String getDenNo() {
        return denNo;
    }

    /**
     * @param denNo
     */
    public void setDenNo(String denNo) {
        this.denNo = denNo;
    }

    /**
     * @return SeisanDenNo
     */
    public String getSeisanDenNo() {
        return seisanDenNo;
    }

    /**
     * @param seisanDenNo
     */
    public void setSeisanDenNo(String seisanDenNo) {
        this.seisanDenNo = seisanDenNo;
    }

    /**
     * @return Cost
     */
    public BigDecimal getCost() {
        return cost;
    }

    /**
     * @param cost
     */
    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    /**
     * @return FixCost
     */
    public BigDecimal getFixCost() {
        // cost and fixCost are stored separately; neither is derived from the other here.
        return fixCost;
    }

    /**
     * @param fixCost
     */
    public void setFixCost(BigDecimal fixCost) {
        this.fixCost = fixCost;
    }

    /**
     * @return BeforeBom
     */
    public BigDecimal getBeforeBom() {
        // beforeBom and bom are independent fields: this class does no balance arithmetic, so any
        // relation between beforeBom, suryo, consumption and bom must be kept by the code that
        // fills the row.
        return beforeBom;
    }

    /**
     * @param beforeBom
     */
    public void setBeforeBom(BigDecimal beforeBom) {
        this.beforeBom = beforeBom;
    }

    /**
     * @return Bom
     */
    public BigDecimal getBom() {
        return bom;
    }

    /**
     * @param bom
     */
    public void setBom(BigDecimal bom) {
        this.bom = bom;
    }

    /**
     * @return Consumption
     */
    public BigDecimal getConsumption() {
        return consumption;
    }

    /**
     * @param consumption
     */
    public void setConsumption(BigDecimal consumption) {
        this.consumption = consumption;
    }

    /**
     * @return Suryo
     */
    public BigDecimal getSuryo() {
        return suryo;
    }

    /**
     * @param suryo
     */
    public void setSuryo(BigDecimal suryo) {
        this.suryo = suryo;
    }

    /**
     * @return CurCode
     */
    public String getCurCode() {
        return curCode;
    }

    /**
     * @param curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        // rate, inKin and kin are held as given; no currency conversion between the input amount
        // and kin happens in this class.
        return rate;
    }

    /**
     * @param rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * @return InKin
     */
    public BigDecimal getInKin() {
        return inKin;
    }

    /**
     * @param inKin
     */
    public void setInKin(BigDecimal inKin) {
        this.inKin = inKin;
    }

    /**
     * @return kin
     */
    public BigDecimal getKin() {
        return kin;
    }

    /**
     * @param kin
     */
    public void setKin(BigDecimal kin) {
        this.kin = kin;
    }

    /**
     * @return nouhinDate
     */
    public Date getNouhinDate() {
        return nouhinDate;
    }

    /**
     * @param nouhinDate
     */
    public void setNouhinDate(Date nouhinDate) {
        // Same Date reference sharing as denDate; a clone sees the same nouhinDate object.
        this.nouhinDate = nouhinDate;
    }

    /**
     * @return portCode
     */
    public String getPortCode() {
        return portCode;
    }

    /**
     * @param portCode
     */
    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    /**
     * @return portName
     */
    public String getPortName() {
        return portName;
    }

    /**
     * @param portName
     */
    public void setPortName(String portName) {
        this.portName = portName;
    }

    /**
     * @return shihaCode
     */
    public String getShihaCode() {
        return shihaCode;
    }

    /**
     * @param shihaCode
     */
    public void setShihaCode(String shihaCode) {
        this.shihaCode = shihaCode;
    }

    /**
     * @return shihaName
     */
    public String getShihaName() {
        return shihaName;
    }

    /**
     * @param shihaName
     */
    public void setShihaName(String shihaName) {
        this.shihaName = shihaName;
    }

    /**
     * @return rowType
     */
    public RowType getRowType() {
        // Null until set, which is neither bom nor bunker, so code branching on the row type must
        // treat null as a third case.
        return rowType;
    }

    /**
     * @param rowType
     */
    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * @return tateCode
     */
    public String getTateCode() {
        return tateCode;
    }

    /**
     * @param tateCode
     */
    public void setTateCode(String tateCode) {
        this.tateCode = tateCode;
    }

    /**
     * @return tateName
     */
    public String getTateName() {
        return tateName;
    }

    /**
     * @param tateName
     */
    public void setTateName(String tateName) {
        this.tateName = tateName;
    }

    /**
     * @return itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @param itemCode
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * @return zeiKbn
     */
    public int getZeiKbn() {
        // Defaults to 0, so a row whose tax category was never set reads the same as one
        // explicitly set to 0.
        return zeiKbn;
    }

    /**
     * @param zeiKbn
     */
    public void setZeiKbn(int zeiKbn) {
        this.zeiKbn = zeiKbn;
    }

    /**
     * @return zeiCode
     */
    public String getZeiCode() {
        return zeiCode;
    }

    /**
     * @param zeiCode
     */
    public void setZeiCode(String zeiCode) {
        this.zeiCode = zeiCode;
    }

    /**
     * @return zeiRate
     */
    public BigDecimal getZeiRate() {
        // The accessor is named ZeiRate while the field is zeirate; both refer to the same value.
        return zeirate;
    }

    /**
     * @param zeirate
     */
    public void setZeiRate(BigDecimal zeirate) {
        this.zeirate = zeirate;
    }

    /**
     * @return zeiInKin
     */
    public BigDecimal getZeiInKin() {
        return zeiInKin;
    }

    /**
     * @param zeiInKin
     */
    public void setZeiInKin(BigDecimal zeiInKin) {
        this.zeiInKin = zeiInKin;
    }

    /**
     * @return zeiKin
     */
    public BigDecimal getZeiKin() {
        return zeiKin;
    }

    /**
     * @param zeiKin
     */
    public void setZeiKin(BigDecimal zeiKin) {
        // zeiKin and zeiInKin are not computed from zeirate here; all three are stored exactly as
        // set.
        this.zeiKin = zeiKin;
    }

    /**
     * @return SesisanDenDate
     */
    public Date getSesisanDenDate() {
        return sesisanDenDate;
    }

    /**
     * @param sesisanDenDate
     */
    public void setSesisanDenDate(Date sesisanDenDate) {
        this.sesisanDenDate = sesisanDenDate;
    }

    /**
     * @return SesisanGyoNo
     */
    public int getSesisanGyoNo() {
        return sesisanGyoNo;
    }

    /**
     * @param sesisanGyoNo
     */
    public void setSesisanGyoNo(int sesisanGyoNo) {
        this.sesisanGyoNo = sesisanGyoNo;
    }

    /**
     * @return GyoNo
     */
    public int getGyoNo() {
        return gyoNo;
    }

    /**
     * @param gyoNo
     */
    public void setGyoNo(int gyoNo) {
        this.gyoNo = gyoNo;
    }

    /**
     * @return DenYm
     */
    public String getDenYm() {
        return denYm;
    }

    /**
     * @param denYm
     */
    public void setDenYm(String denYm) {
        // Like syoriDate, the year-month strings denYm and supYm are kept raw with no format
        // check.
        this.denYm = denYm;
    }

    /**
     * @return SupYm
     */
    public String getSupYm() {
        return supYm;
    }

    /**
     * @param supYm
     */
    public void setSupYm(String supYm) {
        this.supYm = supYm;
    }

    /**
     * @return inpDate
     */
    public Date getInpDate() {
        return inpDate;
    }

    /**
     * @param inpDate
     */
    public void setInpDate(Date inpDate) {
        // inpDate and updDate are audit stamps stored as given; this class never sets them itself.
        this.inpDate = inpDate;
    }

    /**
     * @return updDate
     */
    public Date getUpdDate() {
        return updDate;
    }

    /**
     * @param updDate
     */
    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    /**
     * @return UsrId
     */
    public String getUsrId() {
        return usrId;
    }

    /**
     * @param usrId
     */
    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    /**
     * @return prgId
     */
    public String getPrgId() {
        return prgId;
    }

    /**
     * @param prgId
     */
    public void setPrgId(String prgId) {
        this.prgId = prgId;
    }

    /**
     * @return seiNouDate
     */
    public Date getSeiNouDate() {
        return seiNouDate;
    }

    /**
     * @param seiNouDate
     */
    public void setSeiNouDate(Date seiNouDate) {
        // Stores the caller's Date reference, which a clone shares as well.
        this.seiNouDate = seiNouDate;
    }

    /**
     * @return bunBom
     */
    public BigDecimal getBunBom() {
        return bunBom;
    }

    /**
     * @param bunBom
     */
    public void setBunBom(BigDecimal bunBom) {
        // bunBom is a separate field from bom and beforeBom; setting it does not change either.
        this.bunBom = bunBom;
    }

    /**
     * @return InStockKin
     */
    public BigDecimal getInStockKin() {
        return inStockKin;
    }

    /**
     * @param inStockKin
     */
    public void setInStockKin(BigDecimal inStockKin) {
        // inStockKin and stockKin are stored independently; no netting between them is done here.
        this.inStockKin = inStockKin;
    }

    /**
     * @return StockKin
     */
    public BigDecimal getStockKin() {
        return stockKin;
    }

    /**
     * @param stockKin
     */
    public void setStockKin(BigDecimal stockKin) {
        this.stockKin = stockKin;
    }

    /**
     * @return evlKbn
     */
    public int getEvlKbn() {
        // Defaults to 0 like the other int properties.
        return evlKbn;
    }

    /**
     * @param evlKbn
     */
    public void setEvlKbn(int evlKbn) {
        this.evlKbn = evlKbn;
    }

}
