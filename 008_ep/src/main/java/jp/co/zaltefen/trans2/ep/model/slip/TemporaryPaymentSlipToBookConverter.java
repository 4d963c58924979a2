/*
 * Fills a TemporaryPaymentSlipBookHeader from a temporary payment slip's header record for the
 * form output. It follows the same pattern as the settlement converter: the result of the base
 * getSlipBookHeader is cast to the type that createSlipBookHeader returns, then the fields are
 * copied one to one.
 */
package jp.co.zaltefen.trans2.ep.model.slip;

import jp.co.zaltefen.trans2.define.DepositKind;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 仮払伝票のデータ生成。
 */
public class TemporaryPaymentSlipToBookConverter extends SlipToBookConverter {

    /**
     * 関連ある伝票ブックヘッダーを作成して返す
     * 
     * @return 伝票ブックヘッダー
     */
    protected SlipBookHeader createSlipBookHeader() {
        return new TemporaryPaymentSlipBookHeader();
    }

    /**
     * 伝票から帳票に必要なデータを格納したヘッダーを作成して返す
     * 
     * @param slip 伝票
     * @return 伝票ブックヘッダー
     */
    @Override
    protected SlipBookHeader getSlipBookHeader(Slip slip) {

        // Unlike the settlement converter, the temporary currency code and rate come from the
        // slip's main currency fields. The deposit item receives the DepositKind object itself,
        // which may be null, rather than a translated name.
        TemporaryPaymentSlipBookHeader header = (TemporaryPaymentSlipBookHeader) super.getSlipBookHeader(slip);

        // 従業員
        header.setEmpCode(slip.getHeader().getSWK_EMP_CODE());
        header.setEmpName(slip.getHeader().getSWK_EMP_NAME());
        // 通貨コード
        header.setTmpCurrencyCode(slip.getHeader().getSWK_CUR_CODE());
        // レート
        header.setTmpRate(slip.getHeader().getSWK_CUR_RATE());
        // 外貨 
        header.setTmpInputAmount(slip.getHeader().getSWK_IN_KARI_KIN());
        // 仮払金額
        header.setTmpYen(slip.getHeader().getSWK_KARI_KIN());
        // 支払日
        header.setPaymentDate(slip.getHeader().getSWK_SIHA_DATE());
        // 支払方法コード
        header.setPaymentMethodCode(slip.getHeader().getSWK_HOH_CODE());
        // 支払方法名称
        header.setPaymentMethodName(slip.getHeader().getSWK_HOH_NAME());
        // 銀行名
        header.setBankName(slip.getHeader().getSWK_BNK_NAME_S());
        // 支店名
        header.setBranchName(slip.getHeader().getSWK_BNK_STN_NAME_S());
        // 預金種目 
        header.setDepositItem(DepositKind.getDepositKind(slip.getHeader().getSWK_CBK_YKN_KBN()));
        // 口座番号
        header.setBankAccountCode(slip.getHeader().getSWK_CBK_YKN_NO());
        // 仮払返済予定日
        header.setDueDate(slip.getHeader().getSWK_SSY_DATE());
        // 小数点以下桁数
        header.setDecimalPoint(slip.getHeader().getSWK_CUR_DEC_KETA());

        // Nothing here checks for null header fields; each value is stored as the slip header
        // returns it.
        return header;
    }

}
