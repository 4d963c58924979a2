package jp.co.zaltefen.trans2.sc.model.payment;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;

/**
 * 外航日報明細
 *
 */
public class SC_SIHA_DTL extends TransferBase implements Cloneable {

    /**
     * コピーを作成する
     * 
     * @return コピー
     */
    @Override
    public SC_SIHA_DTL clone() {
        try {
            // Object.clone makes a shallow copy. The Date fields, swkDtl, budget, order, shipItem,
            // tax and currency stay shared with the original, so mutating them through the copy
            // also changes the original. The String and BigDecimal fields are immutable, so
            // sharing them has no effect.
            return (SC_SIHA_DTL) super.clone();

        } catch (CloneNotSupportedException ex) {
            // The checked exception is wrapped in TRuntimeException so this override can drop the
            // throws clause. Callers of clone therefore need no try block.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * 会社コード
     */
    protected String kaiCode = null;

    /**
     * 会社コード:SCHDRのKS_KIGYOCD
     */
    protected String companyCode = null;

    /**
     * 子会社コード:SCHDRのKS_KOSYACD
     */
    protected String ownCode = null;

    /**
     * 伝票日付
     */
    protected Date slipDate = null;

    /**
     * 伝票番号
     */
    protected String slipNo = null;

    /**
     * 行番号
     */
    protected int swkGyoNo = 0;

    /**
     * 船内コード
     */
    protected int seqNoSiha = -1;

    /**
     * ユーザCD(SCHDRのKS_USERCODE)
     */
    protected String vesselCode = null;

    /**
     * ユーザ名称(SCHDRのKAI_KNAME)
     */
    protected String vesselNames = null;

    /**
     * 日報区分
     */
    protected String sihaKbn = null;

    /**
     * 予算書作成番号
     */
    protected int seqNoSc = -1;

    /**
    * 消込元レコード伝票を特定するたに使用
    */
    protected Date eraseSlipDate = null;

    /**
    * 消込元レコード伝票を特定するたに使用
    */
    protected String eraseSlipNo = null;

    /**
     * 消込元伝票明細の枝番(特定するたに使用)
     */
    protected int eraseSlipSeqNo = -1;

    /**
     * 船内部門コード
     */
    protected String depCode = null;

    /**
     * 年月
     */
    protected Date nengetu = null;

    /**
     * 発注番号
     */
    protected String orderNo = null;

    /**
     * 参照番号
     */
    protected String refNo = null;

    /**
     * 相殺消込済フラグ
     */
    protected boolean bsEraseFlg = false;

    /**
     * 伝票明細
     */
    protected SWK_DTL swkDtl = null;

    /**
     * 区分
     */
    protected String scKbn = null;

    /**
     * SCGA科目キー
     */
    protected String grpCode = null;

    /**
     * SCGA科目名称
     */
    protected String grpNames = null;

    /**
     * 品目キー
     */
    protected String itmCode = null;

    /**
     * 品目名称
     */
    protected String itmNames = null;

    /**
     * 取引先コード
     */
    protected String custCode = null;

    /**
     * 取引先名称(略称)
     */
    protected String custNames = null;

    /**
     * 摘要
     */
    protected String remark = null;

    /**
     * 現地通貨見積原価額
     */
    protected BigDecimal amtLclEst = null;

    /**
     * 現地通貨実績原価額
     */
    protected BigDecimal amtLcl = null;

    /**
     * 為替レート
     */
    protected BigDecimal exRate = null;

    /**
     * 基軸合計
     */
    protected BigDecimal amtBase = null;

    /**
     * 担当者コード(SCHDRのKS_NAMECD)
     */
    protected String avcCode = null;

    /**
     *担当者名称(SCHDRのKS_USERMEI)
     */
    protected String avcNames = null;

    /**
     * 作成日付
     */
    protected Date inpDate = null;

    /**
     * 更新日付
     */
    protected Date updDate = null;

    /**
     * 固定資産番号
     */
    protected String faNo = null;

    /**
     * 予算
     */
    protected PaymentSlip budget = new PaymentSlip();

    /**
     * 発注
     */
    protected ShipCostOrder order = new ShipCostOrder();

    /**
     * 外航品目情報
     */
    protected Item shipItem = null;

    /**
     * 品目コード
     */
    protected String kmkCode = null;

    /**
     * 補助コード
     */
    protected String hkmCode = null;

    /**
     * 内訳科目コード
     */
    protected String ukmCode = null;

    /**
     * BS用品目コード
     */
    protected String kmkCodeBs = null;

    /**
     * BS用補助コード
     */
    protected String hkmCodeBs = null;

    /**
     * BS用内訳コード
     */
    protected String ukmCodeBs = null;

    /**
     * 支払期日
     */
    protected Date dueDate = null;

    /**
     * 契約番号
     */
    protected String ctrtOrder = null;

    /**
     * 定期不定期区分
     */
    protected String odKbn = null;

    /**
     * 消費税マスタ
     */
    protected ConsumptionTax tax = null;

    /**
     * 消費税コード
     */
    protected String zeiCode = null;

    /** 税率 */
    protected BigDecimal zeiRate = null;

    /**
     * 消費税額
     */
    protected BigDecimal zeiKin = null;

    /**
     * 内税消費税額
     */
    protected BigDecimal inZeiKin = null;

    /**
     * 消費税計算区分
     */
    protected int zeiCalc = TaxCalcType.NONE.value;

    /**
     * 通貨
     */
    protected String curCode = null;

    /**
     * 小数点以下桁数
     */
    protected int decKeta = 0;

    /** 通貨情報 */
    protected Currency currency;

    /**
     * 会社コードの取得
     * 
     * @return kaiCode
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * 会社コードの設定
     * 
     * @param kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * 会社コードの取得
     * 
     * @return companyCode
     */
    public String getCompanyCode() {
        // companyCode and kaiCode are separate fields with separate setters. Neither is filled
        // from the other.
        return companyCode;
    }

    /**
     * 会社コードの設定
     * 
     * @param companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * 子会社コードの取得
     * 
     * @return ownCode
     */
    public String getOwnCode() {
        return ownCode;
    }

    /**
     * 子会社コードの設定
     * 
     * @param ownCode
     */
    public void setOwnCode(String ownCode) {
        this.ownCode = ownCode;
    }

    /**
     * 伝票日付の取得
     * 
     * @return slipDate
     */
    public Date getSlipDate() {
        // This returns the stored Date itself, not a copy. Changes made through it alter this
        // detail and any clone of it. The same holds for every Date getter in this class.
        return slipDate;
    }

    /**
     * 伝票日付の設定
     * 
     * @param slipDate 伝票日付
     */
    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * 伝票番号の取得
     * 
     * @return slipNo
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * 伝票番号の設定
     * 
     * @param slipNo 伝票番号
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * 行番号の取得
     * 
     * @return swkGyoNo
     */
    public int getSwkGyoNo() {
        // swkGyoNo starts at 0, unlike the -1 defaults of the sequence numbers. An unset line
        // number and line 0 therefore look the same.
        return swkGyoNo;
    }

    /**
     * 行番号の設定
     * 
     * @param swkGyoNo 伝票行番号
     */
    public void setSwkGyoNo(int swkGyoNo) {
        this.swkGyoNo = swkGyoNo;
    }

    /**
     * 日報区分の取得
     * 
     * @return sihaKbn
     */
    public String getSihaKbn() {
        return sihaKbn;
    }

    /**
     * 日報区分の設定
     * 
     * @param sihaKbn 日報区分
     */
    public void setSihaKbn(String sihaKbn) {
        this.sihaKbn = sihaKbn;
    }

    /**
     * 船内コードの取得
     * 
     * @return seqNoSiha
     */
    public int getSeqNoSiha() {
        // seqNoSiha starts at -1, so a detail whose value was never set can be told apart from one
        // that was set to 0.
        return seqNoSiha;
    }

    /**
     * 船内コードの設定
     * 
     * @param seqNoSiha 船内コード
     */
    public void setSeqNoSiha(int seqNoSiha) {
        this.seqNoSiha = seqNoSiha;
    }

    /**
     * ユーザCDの取得
     * 
     * @return vesselCode
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * ユーザCDの設定
     * 
     * @param vesselCode ユーザCD
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * ユーザ名称の取得
     * 
     * @return vesselNames
     */
    public String getVesselNames() {
        return vesselNames;
    }

    /**
     * ユーザ名称の設定
     * 
     * @param vesselNames ユーザ名称
     */
    public void setVesselNames(String vesselNames) {
        this.vesselNames = vesselNames;
    }

    /**
     * 部門コードの取得
     * 
     * @return depCode
     */
    public String getDepCode() {
        return depCode;
    }

    /**
     * 部門コードの設定
     * 
     * @param depCode
     */
    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    /**
     * 年月の取得
     * 
     * @return nengetu
     */
    public Date getNengetu() {
        return nengetu;
    }

    /**
     * 年月の設定
     * 
     * @param nengetu 年月
     */
    public void setNengetu(Date nengetu) {
        this.nengetu = nengetu;
    }

    /**
     * 発注番号の取得
     * 
     * @return orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 発注番号の設定
     * 
     * @param orderNo 発注番号
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 参照番号の取得
     * 
     * @return refNo
     */
    public String getRefNo() {
        return refNo;
    }

    /**
     * 参照番号の設定
     * 
     * @param refNo 参照番号
     */
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    /**
     * 予算書作成番号の取得
     * 
     * @return seqNoSc
     */
    public int getSeqNoSc() {
        // seqNoSc also starts at -1, so a value that was never set is distinguishable from 0.
        return seqNoSc;
    }

    /**
     * 予算書作成番号の設定
     * 
     * @param seqNoSc 予算書作成番号
     */
    public void setSeqNoSc(int seqNoSc) {
        this.seqNoSc = seqNoSc;
    }

    /**
     * 消込元レコード伝票日付の取得
     * 
     * @return eraseSlipDate
     */
    public Date getEraseSlipDate() {
        return eraseSlipDate;
    }

    /**
     * 消込元レコード伝票日付の設定
     * 
     * @param eraseSlipDate 消込元レコード伝票日付
     */
    public void setEraseSlipDate(Date eraseSlipDate) {
        this.eraseSlipDate = eraseSlipDate;
    }

    /**
     * 消込元レコード伝票番号の取得
     * 
     * @return eraseSlipNo
     */
    public String getEraseSlipNo() {
        return eraseSlipNo;
    }

    /**
     * 消込元レコード伝票番号の設定
     * 
     * @param eraseSlipNo 消込元レコード伝票番号
     */
    public void setEraseSlipNo(String eraseSlipNo) {
        this.eraseSlipNo = eraseSlipNo;
    }

    /**
     * 消込元レコード伝票明細の枝番の取得
     * 
     * @return eraseSlipSeqNo
     */
    public int getEraseSlipSeqNo() {
        // eraseSlipSeqNo starts at -1. Together with eraseSlipDate and eraseSlipNo, which both
        // start null, it identifies the detail being cleared against.
        return eraseSlipSeqNo;
    }

    /**
     * 消込元レコード伝票明細の枝番の設定
     * 
     * @param eraseSlipSeqNo 消込元レコード伝票明細の枝番
     */
    public void setEraseSlipSeqNo(int eraseSlipSeqNo) {
        this.eraseSlipSeqNo = eraseSlipSeqNo;
    }

    /**
     * 相殺消込済フラグの取得
     * 
     * @return bsEraseFlg
     */
    public boolean isBsEraseFlg() {
        return bsEraseFlg;
    }

    /**
     * 相殺消込済フラグの設定
     * 
     * @param bsEraseFlg 相殺消込済フラグ
     */
    public void setBsEraseFlg(boolean bsEraseFlg) {
        this.bsEraseFlg = bsEraseFlg;
    }

    /**
     * 伝票明細の取得
     * 
     * @return swkDtl
     */
    public SWK_DTL getSwkDtl() {
        // swkDtl is stored and returned as the same object, so a clone of this detail points to
        // the same SWK_DTL.
        return swkDtl;
    }

    /**
     * 伝票明細の設定
     * 
     * @param swkDtl 伝票明細
     */
    public void setSwkDtl(SWK_DTL swkDtl) {
        this.swkDtl = swkDtl;
    }

    /**
     * 区分の取得
     * 
     * @return scKbn
     */
    public String getScKbn() {
        return scKbn;
    }

    /**
     * 区分の設定
     * 
     * @param scKbn 区分
     */
    public void setScKbn(String scKbn) {
        // The string is stored without any check, so a code that ShipCostType does not know is
        // accepted. What getShipCostType then returns is up to ShipCostType.get.
        this.scKbn = scKbn;
    }

    /**
     * 区分の設定
     * 
     * @param scType 調達区分
     */
    public void setScKbn(ShipCostType scType) {
        // Only the enum's code is stored, so getShipCostType later rebuilds the type from that
        // string. A null scType throws NullPointerException here.
        this.scKbn = scType.code;
    }

    /**
     * 調達区分の取得
     * 
     * @return 調達区分
     */
    public ShipCostType getShipCostType() {
        // A null or empty code maps to BLANK without a lookup, so ShipCostType.get is only called
        // with a non-empty code.
        if (Util.isNullOrEmpty(scKbn)) {
            return ShipCostType.BLANK;
        }
        return ShipCostType.get(scKbn);
    }

    /**
     * 本船調達区分が準備1船費であるか判断する
     * 
     * @return true:準備1船費
     */
    public boolean isShipCostType_PRE_OPE() {
        // The constant's code is the receiver of equals, so a null scKbn gives false here instead
        // of throwing. The value is read through getScKbn, so overriding that getter also changes
        // this test.
        if (ShipCostType.PRE_OPE.code.equals(getScKbn())) {
            return true;
        }
        return false;
    }

    /**
     * 本船調達区分が運航船費であるか判断する
     * 
     * @return true:運航船費
     */
    public boolean isShipCostType_RUNNING() {
        // This uses the same null-tolerant comparison as isShipCostType_PRE_OPE, here against
        // RUNNING.
        if (ShipCostType.RUNNING.code.equals(getScKbn())) {
            return true;
        }
        return false;
    }

    /**
     * 本船調達区分が売却船費であるか判断する
     * 
     * @return true:売却船費
     */
    public boolean isShipCostType_SELL() {
        // This uses the same null-tolerant comparison as isShipCostType_PRE_OPE, here against
        // SELL.
        if (ShipCostType.SELL.code.equals(getScKbn())) {
            return true;
        }
        return false;
    }

    /**
     * SCGA科目コードの取得
     * 
     * @return grpCode
     */
    public String getGrpCode() {
        return grpCode;
    }

    /**
     * SCGA科目コードの設定
     * 
     * @param grpCode SCGA科目コード
     */
    public void setGrpCode(String grpCode) {
        this.grpCode = grpCode;
    }

    /**
     * SCGA科目名称の取得
     * 
     * @return grpNames
     */
    public String getGrpNames() {
        return grpNames;
    }

    /**
     * SCGA科目名称の設定
     * 
     * @param grpNames SCGA科目名称
     */
    public void setGrpNames(String grpNames) {
        this.grpNames = grpNames;
    }

    /**
     * 品目コードの取得
     * 
     * @return itmCode
     */
    public String getItmCode() {
        return itmCode;
    }

    /**
     * 品目コードの設定
     * 
     * @param itmCode 品目コード
     */
    public void setItmCode(String itmCode) {
        this.itmCode = itmCode;
    }

    /**
     * 品目名称の取得
     * 
     * @return itmNames
     */
    public String getItmNames() {
        return itmNames;
    }

    /**
     * 品目名称の設定
     * 
     * @param itmNames 品目名称
     */
    public void setItmNames(String itmNames) {
        this.itmNames = itmNames;
    }

    /**
     * 取引先コードの取得
     * 
     * @return custCode
     */
    public String getCustCode() {
        return custCode;
    }

    /**
     * 取引先コードの設定
     * 
     * @param custCode 取引先コード
     */
    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * 取引先名称の取得
     * 
     * @return custNames
     */
    public String getCustNames() {
        return custNames;
    }

    /**
     * 取引先名称の設定
     * 
     * @param custNames 取引先名称
     */
    public void setCustNames(String custNames) {
        this.custNames = custNames;
    }

    /**
     * 摘要の取得
     * 
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 摘要の設定
     * 
     * @param remark 摘要
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 現地通貨見積原価額の取得
     * 
     * @return amtLclEst
     */
    public BigDecimal getAmtLclEst() {
        return amtLclEst;
    }

    /**
     * 現地通貨見積原価額の設定
     * 
     * @param amtLclEst 現地通貨見積原価額
     */
    public void setAmtLclEst(BigDecimal amtLclEst) {
        this.amtLclEst = amtLclEst;
    }

    /**
     * 現地通貨実績原価額の取得
     * 
     * @return amtLcl
     */
    public BigDecimal getAmtLcl() {
        return amtLcl;
    }

    /**
     * 現地通貨実績原価額の設定
     * 
     * @param amtLcl 現地通貨実績原価額
     */
    public void setAmtLcl(BigDecimal amtLcl) {
        this.amtLcl = amtLcl;
    }

    /**
     * 為替レートの取得
     * 
     * @return exRate
     */
    public BigDecimal getExRate() {
        return exRate;
    }

    /**
     * 為替レートの設定
     * 
     * @param exRate 為替レート
     */
    public void setExRate(BigDecimal exRate) {
        this.exRate = exRate;
    }

    /**
     * 基軸合計の取得
     * 
     * @return amtBase
     */
    public BigDecimal getAmtBase() {
        return amtBase;
    }

    /**
     * 基軸合計の設定
     * 
     * @param amtBase 基軸合計
     */
    public void setAmtBase(BigDecimal amtBase) {
        // amtBase is stored as given. Nothing here recomputes it from amtLcl and exRate, so
        // keeping the three consistent is up to the caller.
        this.amtBase = amtBase;
    }

    /**
     * 担当者コードの取得
     * 
     * @return avcCode
     */
    public String getAvcCode() {
        return avcCode;
    }

    /**
     * 担当者コードの設定
     * 
     * @param avcCode 担当者コード
     */
    public void setAvcCode(String avcCode) {
        this.avcCode = avcCode;
    }

    /**
     * 担当者名称の取得
     * 
     * @return avcNames
     */
    public String getAvcNames() {
        return avcNames;
    }

    /**
     * 担当者名称の設定
     * 
     * @param avcNames 担当者名称
     */
    public void setAvcNames(String avcNames) {
        this.avcNames = avcNames;
    }

    /**
     * 作成日付の取得
     * 
     * @return inpDate
     */
    public Date getInpDate() {
        return inpDate;
    }

    /**
     * 作成日付の設定
     * 
     * @param inpDate 作成日付
     */
    public void setInpDate(Date inpDate) {
        this.inpDate = inpDate;
    }

    /**
     * 更新日付の取得
     * 
     * @return updDate
     */
    public Date getUpdDate() {
        return updDate;
    }

    /**
     * 更新日付の設定
     * 
     * @param updDate 更新日付
     */
    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }

    /**
     * 固定資産番号の取得
     * 
     * @return faNo
     */
    public String getFaNo() {
        return faNo;
    }

    /**
     * 固定資産番号の設定
     * 
     * @param faNo 固定資産番号
     */
    public void setFaNo(String faNo) {
        this.faNo = faNo;
    }

    /**
     * 予算
     * 
     * @return budget
     */
    public PaymentSlip getBudget() {
        // budget starts as a new empty PaymentSlip, so this returns null only after
        // setBudget(null). Creating a detail therefore also creates a PaymentSlip. That
        // PaymentSlip creates no details of its own, so construction does not recurse.
        return budget;
    }

    /**
     * 予算
     * 
     * @param budget 予算
     */
    public void setBudget(PaymentSlip budget) {
        // This replaces the default instance. The argument is stored as given, so the caller and
        // this detail share the same PaymentSlip.
        this.budget = budget;
    }

    /**
     * 発注
     * 
     * @return order
     */
    public ShipCostOrder getOrder() {
        // Like budget, a new ShipCostOrder is made with every detail. Null comes back only after
        // setOrder(null).
        return order;
    }

    /**
     * 発注
     * 
     * @param order 発注
     */
    public void setOrder(ShipCostOrder order) {
        this.order = order;
    }

    /**
     * @return shipItem
     */
    public Item getShipItem() {
        // shipItem, itmCode and itmNames are separate fields. Setting one leaves the others
        // unchanged.
        return shipItem;
    }

    /**
     * @param shipItem 設定する shipItem
     */
    public void setShipItem(Item shipItem) {
        this.shipItem = shipItem;
    }

    /**
     * 品目コードの取得
     * 
     * @return kmkCode
     */
    public String getKmkCode() {
        return kmkCode;
    }

    /**
     * 品目コードの設定
     * 
     * @param kmkCode 品目コード
     */
    public void setKmkCode(String kmkCode) {
        this.kmkCode = kmkCode;
    }

    /**
     * 品目コードBSの取得
     * 
     * @return kmkCodeBs
     */
    public String getKmkCodeBs() {
        return kmkCodeBs;
    }

    /**
     * 品目コードBSの設定
     * 
     * @param kmkCodeBs 品目コードBS
     */
    public void setKmkCodeBs(String kmkCodeBs) {
        this.kmkCodeBs = kmkCodeBs;
    }

    /**
     * 補助コードBSの取得
     * 
     * @return hkmCodeBs
     */
    public String getHkmCodeBs() {
        return hkmCodeBs;
    }

    /**
     * 補助コードBSの設定
     * 
     * @param hkmCodeBs 補助コードBS
     */
    public void setHkmCodeBs(String hkmCodeBs) {
        this.hkmCodeBs = hkmCodeBs;
    }

    /**
     * 内訳科目コードBSの取得
     * 
     * @return ukmCodeBs
     */
    public String getUkmCodeBs() {
        return ukmCodeBs;
    }

    /**
     * 内訳科目コードBSの設定
     * 
     * @param ukmCodeBs 内訳科目コードBS
     */
    public void setUkmCodeBs(String ukmCodeBs) {
        this.ukmCodeBs = ukmCodeBs;
    }

    /**
     * 補助コードの取得
     * 
     * @return hkmCode
     */
    public String getHkmCode() {
        return hkmCode;
    }

    /**
     * 補助コードの設定
     * 
     * @param hkmCode 補助コード
     */
    public void setHkmCode(String hkmCode) {
        this.hkmCode = hkmCode;
    }

    /**
     * 内訳科目コードの取得
     * 
     * @return ukmCode
     */
    public String getUkmCode() {
        return ukmCode;
    }

    /**
     * 内訳科目コードの設定
     * 
     * @param ukmCode 内訳科目コード
     */
    public void setUkmCode(String ukmCode) {
        this.ukmCode = ukmCode;
    }

    /**
     * @return odKbn
     */
    public String getOdKbn() {
        return odKbn;
    }

    /**
     * @param odKbn
     */
    public void setOdKbn(String odKbn) {
        this.odKbn = odKbn;
    }

    /**
     * @return ctrtOrder
     */
    public String getCtrtOrder() {
        return ctrtOrder;
    }

    /**
     * @param ctrtOrder
     */
    public void setCtrtOrder(String ctrtOrder) {
        this.ctrtOrder = ctrtOrder;
    }

    /**
     * 支払期日の取得
     * 
     * @return dueDate
     */
    public Date getDueDate() {
        return dueDate;
    }

    /**
     * 支払期日の設定
     * 
     * @param dueDate 支払期日
     */
    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * 消費税マスタの取得
     * 
     * @return tax
     */
    public ConsumptionTax getTax() {
        // tax is held apart from zeiCode, zeiRate, zeiKin and inZeiKin. None of those is filled
        // from the tax master by this class.
        return tax;
    }

    /**
     * 消費税マスタの設定
     * 
     * @param tax 消費税マスタ
     */
    public void setTax(ConsumptionTax tax) {
        this.tax = tax;
    }

    /**
     * 消費税コードの取得
     * 
     * @return zeiCode
     */
    public String getZeiCode() {
        return zeiCode;
    }

    /**
     * 消費税コードの設定
     * 
     * @param zeiCode 消費税コード
     */
    public void setZeiCode(String zeiCode) {
        this.zeiCode = zeiCode;
    }

    /**
     * 税率を取得
     * 
     * @return 税率
     */
    public BigDecimal getZeiRate() {
        return zeiRate;
    }

    /**
     * 税率を設定
     * 
     * @param zeiRate 税率
     */
    public void setZeiRate(BigDecimal zeiRate) {
        this.zeiRate = zeiRate;
    }

    /**
     * 消費税額の取得
     * 
     * @return zeiKin
     */
    public BigDecimal getZeiKin() {
        return zeiKin;
    }

    /**
     * 消費税額の設定
     * 
     * @param zeiKin 消費税額
     */
    public void setZeiKin(BigDecimal zeiKin) {
        this.zeiKin = zeiKin;
    }

    /**
     * 消費税計算区分の取得
     * 
     * @return zeiCalc
     */
    public int getZeiCalc() {
        // This defaults to TaxCalcType.NONE.value. The setter accepts any int and does not check
        // it against TaxCalcType.
        return zeiCalc;
    }

    /**
     * 消費税計算区分の設定
     * 
     * @param zeiCalc 消費税計算区分
     */
    public void setZeiCalc(int zeiCalc) {
        this.zeiCalc = zeiCalc;
    }

    /**
     * 内税消費税額の取得
     * 
     * @return inZeiKin
     */
    public BigDecimal getInZeiKin() {
        return inZeiKin;
    }

    /**
     * 内税消費税額の設定
     * 
     * @param inZeiKin 内税消費税額
     */
    public void setInZeiKin(BigDecimal inZeiKin) {
        this.inZeiKin = inZeiKin;
    }

    /**
     * 通貨コードの取得
     * 
     * @return curCode
     */
    public String getCurCode() {
        return curCode;
    }

    /**
     * 通貨コードの設定
     * 
     * @param curCode 通貨コード
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * 小数点以下桁数の取得
     * 
     * @return decKeta
     */
    public int getDecKeta() {
        return decKeta;
    }

    /**
     * 小数点以下桁数の設定
     * 
     * @param decKeta 小数点以下桁数
     */
    public void setDecKeta(int decKeta) {
        this.decKeta = decKeta;
    }

    /**
     * 通貨情報の取得
     * 
     * @return 通貨情報
     */
    public Currency getCurrency() {
        // currency, curCode and decKeta are independent fields. Setting one does not update the
        // others, and decKeta stays 0 until it is set itself.
        return currency;
    }

    /**
     * 通貨情報の設定
     * 
     * @param currency 通貨情報
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
