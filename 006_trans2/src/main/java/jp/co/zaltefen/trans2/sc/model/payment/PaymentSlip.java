package jp.co.zaltefen.trans2.sc.model.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.sc.model.sccontrol.SCControl;

/**
 * 支払伝票
 */
public class PaymentSlip extends TransferBase {

    /**
     * 会社
     */
    protected Company cmp = null;

    /**
     * 伝票番号
     */
    protected String slipNo = null;

    /**
     * 排他フラグ
     */
    protected boolean exFlg = false;

    /**
     * SC支払情報(PS)
     */
    protected PaymentSlip ps = null;

    /**
     * 伝票タイプ
     */
    protected SlipType slipType = null;

    /**
     * 作成日
     */
    protected Date inpDate = null;

    /**
     * 更新日
     */
    protected Date UpdDate = null;

    /**
     * 伝票ヘッダ
     */
    protected SWK_HDR swkHdr = null;

    /**
     * 外航日報ヘッダ
     */
    protected SC_SIHA_HDR scHdr = null;

    /**
     * 外航日報明細
     */
    protected SC_SIHA_DTL scDtl = null;

    /**
     * 伝票明細
     */
    protected SWK_DTL swkDtl = null;

    /**
     * 外航支払明細
     */
    protected List<SC_SIHA_DTL> scPayList = null;

    /**
     * SC制御
     */
    protected SCControl scCtrl = null;

    /**
     * 自動消込伝票除外処理
     */
    protected boolean doExclude = false;

    /**
     * @return cmp
     */
    public Company getCompany() {
        return cmp;
    }

    /**
     * @param cmp 設定する cmp
     */
    public void setCompany(Company cmp) {
        this.cmp = cmp;
    }

    /**
     * @return slipNo
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * @param slipNo 設定する slipNo
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * @return scHdr
     */
    public SC_SIHA_HDR getScHdr() {
        return scHdr;
    }

    /**
     * @param scHdr 設定する scHdr
     */
    public void setScHdr(SC_SIHA_HDR scHdr) {
        this.scHdr = scHdr;
    }

    /**
     * @return swkHdr
     */
    public SWK_HDR getSwkHdr() {
        return swkHdr;
    }

    /**
     * @param swkHdr 設定する swkHdr
     */
    public void setSwkHdr(SWK_HDR swkHdr) {
        this.swkHdr = swkHdr;
    }

    /**
     * @return scDtl
     */
    public SC_SIHA_DTL getScDtl() {
        return scDtl;
    }

    /**
     * @param scDtl 設定する scDtl
     */
    public void setScDtl(SC_SIHA_DTL scDtl) {
        this.scDtl = scDtl;
    }

    /**
     * @return swkDtl
     */
    public SWK_DTL getSwkDtl() {
        return swkDtl;
    }

    /**
     * @param swkDtl 設定する swkDtl
     */
    public void setSwkDtl(SWK_DTL swkDtl) {
        this.swkDtl = swkDtl;
    }

    /**
     * @return scPayList
     */
    public List<SC_SIHA_DTL> getScPayList() {
        // This returns the stored list itself, so changes made through it change this slip's
        // details. It is null until setScPayList is called.
        return scPayList;
    }

    /**
     * @param scPayList 設定する scPayList
     */
    public void setScPayList(List<SC_SIHA_DTL> scPayList) {
        this.scPayList = scPayList;
    }

    /**
     * @return ps
     */
    public PaymentSlip getPs() {
        // ps is a separate PaymentSlip instance held inside this one. It stays null until setPs is
        // called.
        return ps;
    }

    /**
     * @param ps 設定する ps
     */
    public void setPs(PaymentSlip ps) {
        this.ps = ps;
    }

    /**
     * SC2MM発注伝票であるか判断する
     * 
     * @return 2MM発注伝票である場合、true
     */
    public boolean isSC2Purchase() {
        // slipType must be set before this is called, or the call on it throws
        // NullPointerException. The same precondition holds for isSC2Transfer, isSC2OutputCashFlow
        // and isSlipTypeSC1.
        if (SlipKind.PURCHASE == SlipKind.get(slipType.getDataType())) {
            return true;
        }
        return false;
    }

    /**
     * SC2MM移動伝票であるか判断する
     * 
     * @return 2MM移動伝票である場合、true
     */
    public boolean isSC2Transfer() {
        if (SlipKind.TRANSFER == SlipKind.get(slipType.getDataType())) {
            return true;
        }
        return false;
    }

    /**
     * SC2MMキャッシュフロー伝票であるか判断する
     * 
     * @return 2MMキャッシュフロー伝票である場合、true
     */
    public boolean isSC2OutputCashFlow() {
        if (SlipKind.OUTPUT_CASH_FLOW == SlipKind.get(slipType.getDataType())) {
            return true;
        }
        return false;
    }

    /**
     * 移動伝票のSlip区分１種で判断する
     * 
     * @return true:移動伝票(SC1用)
     */
    public boolean isSlipTypeSC1() {
        // This runs the same test as isSC2Transfer, so both return true for exactly the same slip
        // types: those whose data type maps to SlipKind.TRANSFER.
        if (SlipKind.TRANSFER == SlipKind.get(slipType.getDataType())) {
            return true;
        }
        return false;
    }

    /**
     * @return slipType
     */
    public SlipType getSlipType() {
        return slipType;
    }

    /**
     * @param slipType 設定する slipType
     */
    public void setSlipType(SlipType slipType) {
        this.slipType = slipType;
    }

    /**
     * @return inpDate
     */
    public Date getInpDate() {
        return inpDate;
    }

    /**
     * @param inpDate 設定する inpDate
     */
    public void setInpDate(Date inpDate) {
        this.inpDate = inpDate;
    }

    /**
     * @return UpdDate
     */
    public Date getUpdDate() {
        return UpdDate;
    }

    /**
     * @param updDate 設定する updDate
     */
    public void setUpdDate(Date updDate) {
        // The field is named UpdDate with a capital U. The parameter updDate is a different
        // identifier, so it does not shadow the field.
        UpdDate = updDate;
    }

    /**
     * @return exFlg
     */
    public boolean isExFlg() {
        return exFlg;
    }

    /**
     * @param exFlg 設定する exFlg
     */
    public void setExFlg(boolean exFlg) {
        this.exFlg = exFlg;
    }

    /**
     * @return doExclude
     */
    public boolean isDoExclude() {
        return doExclude;
    }

    /**
     * @param doExclude 設定する doExclude
     */
    public void setDoExclude(boolean doExclude) {
        this.doExclude = doExclude;
    }

    /**
     * @return scCtrl
     */
    public SCControl getScControl() {
        // scCtrl is null until setScControl is called. This getter and its setter are the only way
        // to reach it.
        return scCtrl;
    }

    /**
     * @param ctrl 設定する scCtrl
     */
    public void setScControl(SCControl ctrl) {
        scCtrl = ctrl;
    }

}
