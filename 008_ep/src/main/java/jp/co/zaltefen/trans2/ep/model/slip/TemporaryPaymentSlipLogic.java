/*
 * Builds temporary payment slips on top of the accounts payable slip logic. After the base build
 * it copies the slip number into the temporary payment slip number, and it supplies the converter
 * and layout used to produce the slip's form.
 */
package jp.co.zaltefen.trans2.ep.model.slip;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ap.model.slip.APSlipLogic;
import jp.co.zaltefen.trans2.common.model.report.SlipLayout;
import jp.co.zaltefen.trans2.ep.report.TemporaryPaymentSlipLayout;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipToBookConverter;

/**
 * 仮払伝票構築ロジック
 */
public class TemporaryPaymentSlipLogic extends APSlipLogic {

    /**
     * 基本伝票を構築し、仮払伝票番号に伝票番号をセットする
     * 
     * @param slip 伝票
     * @throws TException
     */
    @Override
    public void buildBaseSlip(Slip slip) throws TException {

        super.buildBaseSlip(slip);

        SWK_HDR hdr = slip.getHeader();
        // Copies the number after super.buildBaseSlip so that it takes the value the base build
        // leaves in the header.
        hdr.setSWK_KARI_DR_DEN_NO(hdr.getSWK_DEN_NO());
    }

    /**
     * 仮払伝票の帳票データ変換クラスを返す
     * 
     * @return 帳票データ変換クラス
     */
    public SlipToBookConverter getSlipToBookConverter() {
        return new TemporaryPaymentSlipToBookConverter();
    }

    /**
     * 仮払伝票のレイアウトを返す
     * 
     * @param langCode 言語コード
     * @return レイアウト
     * @throws TException
     */
    public SlipLayout getLayout(String langCode) throws TException {
        return new TemporaryPaymentSlipLayout(langCode);
    }

}
