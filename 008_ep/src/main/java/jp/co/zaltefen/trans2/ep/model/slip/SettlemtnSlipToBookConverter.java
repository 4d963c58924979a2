/*
 * Builds the form data for a settlement slip by filling a SettlementSlipBookHeader from the slip's
 * header record. The base converter's getSlipBookHeader is called first and its result is cast to
 * SettlementSlipBookHeader, so createSlipBookHeader must keep returning that type or the cast
 * fails with a ClassCastException. The override then copies the requester, employee, payment,
 * temporary-payment and settlement amounts, and the bank and account data straight across, one
 * getter to one setter.
 */
package jp.co.zaltefen.trans2.ep.model.slip;

import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 精算書のデータ生成。
 */
public class SettlemtnSlipToBookConverter extends SlipToBookConverter {

    /**
     * 関連ある伝票ブックヘッダーを作成して返す
     * 
     * @return 伝票ブックヘッダー
     */
    protected SlipBookHeader createSlipBookHeader() {
        // Supplies the concrete header type; getSlipBookHeader below casts to
        // SettlementSlipBookHeader, so changing this type needs a matching change there.
        return new SettlementSlipBookHeader();
    }

    /**
     * 伝票から帳票に必要なデータを格納したヘッダーを作成して返す
     * 
     * @param slip 伝票
     * @return 伝票ブックヘッダー
     */
    @Override
    protected SlipBookHeader getSlipBookHeader(Slip slip) {

        SettlementSlipBookHeader header = (SettlementSlipBookHeader) super.getSlipBookHeader(slip);

        // 依頼者
        header.setIraiEmpCode(slip.getHeader().getSWK_IRAI_EMP_CODE());
        header.setIraiEmpName(slip.getHeader().getSWK_IRAI_EMP_NAME());
        // 従業員
        header.setEmployeeCode(slip.getHeader().getSWK_EMP_CODE());
        header.setEmployeeName(slip.getHeader().getSWK_EMP_NAME());
        // 支払日
        header.setPaymentDate(slip.getHeader().getSWK_SIHA_DATE());
        // 支払方法コード
        header.setPaymentMethodCode(slip.getHeader().getSWK_HOH_CODE());
        // 支払方法名称
        header.setPaymentMethodName(slip.getHeader().getSWK_HOH_NAME());
        // 経費計
        header.setTotalExpense(slip.getHeader().getSWK_KEIHI_KIN());
        // 仮払通貨コード
        header.setTmpCurrencyCode(slip.getHeader().getSWK_KARI_CUR_CODE());
        // 仮払レート
        header.setTmpRate(slip.getHeader().getSWK_KARI_CUR_RATE());
        // 仮払外貨 
        header.setTmpInputAmount(slip.getHeader().getSWK_IN_KARI_KIN());
        // 仮払金額
        header.setTempKeyAmount(slip.getHeader().getSWK_KARI_KIN());
        // 通貨コード
        header.setCurrencyCode(slip.getHeader().getSWK_CUR_CODE());
        // レート
        header.setCurrencyRate(slip.getHeader().getSWK_CUR_RATE());
        // 支払外貨 
        header.setSettlementInAmount(slip.getHeader().getSWK_IN_SIHA_KIN());
        // 支払金額
        header.setSettlementKeyAmount(slip.getHeader().getSWK_SIHA_KIN());
        // 銀行名
        header.setBankName(slip.getHeader().getSWK_BNK_NAME_S());
        // 支店名
        header.setBranchName(slip.getHeader().getSWK_BNK_STN_NAME_S());
        // 預金種目
        DepositKind depositKind = DepositKind.getDepositKind(slip.getHeader().getSWK_CBK_YKN_KBN());
        // The deposit type code is looked up as a DepositKind. When the lookup returns null the
        // deposit item is not set at all; otherwise the kind's name is passed through the
        // inherited getWord and stored as text.
        if (depositKind != null) {
            header.setDepositItem(getWord(depositKind.getDepositKindName()));
        }
        // 口座番号
        header.setBankAccountCode(slip.getHeader().getSWK_CBK_YKN_NO());
        // 小数点以下桁数
        header.setDecimalPoint(slip.getHeader().getSWK_CUR_DEC_KETA());

        return header;
    }

}
