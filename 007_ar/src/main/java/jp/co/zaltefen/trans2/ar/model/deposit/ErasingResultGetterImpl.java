/*
 * Builds the erasing-result report. get turns the screen condition into a deposit query that also
 * reads erased data, and returns null when no rows match. mapping then walks the rows in query
 * order. It adds a header whenever the accept number or bank account differs from the previous
 * row, and adds a two-row cash block per deposit whose rows also carry the first erased item. Each
 * further erased item gets its own upper/lower row pair holding only receivable data, and each
 * pair goes to the book in one addDetailsWhenNoSpaceThenNewPage call.
 */
package jp.co.zaltefen.trans2.ar.model.deposit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 消込結果を作成する実装クラス ＜br＞
 */
public class ErasingResultGetterImpl extends TModel implements ErasingResultGetter {

    /**
     * @see jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultGetter#get(jp.co.zaltefen.trans2.ar.model.deposit.ErasingResultSearchCondition)
     */
    @Override
    public ErasingResultBook get(ErasingResultSearchCondition condition) throws TException {

        // 入金データ検索条件を作成
        DepositDataSearchCondition cond = new DepositDataSearchCondition();
        // 会社コード
        cond.setCompany(condition.getCompany());

        // 受付番号
        cond.setAcceptNumber(condition.getAcceptNumber());

        // 受付日(From-To)
        cond.setTakeInDateFrom(condition.getTakeInDateFrom());
        cond.setTakeInDateTo(condition.getTakeInDateTo());

        // 入金日(From-To)
        cond.setCashDateFrom(condition.getCashDateFrom());
        cond.setCashDateTo(condition.getCashDateTo());

        // 自社口座コード
        cond.setBankAccountCode(condition.getBankAccountCode());

        // 起票済・未起票
        if (condition.isNotSlipIssued() && !condition.isSlipIssued()) {
            // Only "not issued" is ticked, so the query is limited to deposits without a slip.
            cond.setMakedSlip(false);
        } else if (!condition.isNotSlipIssued() && condition.isSlipIssued()) {
            // Only "issued" is ticked; when both or neither are ticked, neither branch runs and
            // makedSlip is left as it is.
            cond.setMakedSlip(true);
        }

        // 消込Read
        cond.setGetErased(true);

        // order by 出力順
        cond.addOrder("nyu.NYU_UTK_NO", "nyu.NYU_CBK_CODE", "nyu.NYU_GYO_NO" //
            , "kes.ZAN_SEI_DEN_DATE", "kes.ZAN_SEI_DEN_NO");

        // 消込データ取得
        DepositDataDao dao = getComponent(DepositDataDao.class);
        // The order set above places rows with equal accept number and bank account side by side,
        // which mapping relies on to emit one header per group.
        List<? extends DepositDataDetail> depoList = dao.getDetail(cond);

        // データが無ければ処理終了
        if (depoList == null || depoList.isEmpty()) {
            // Callers must handle a null book when nothing matches.
            return null;
        }

        // パターンを組む
        ErasingResultBook book = mapping(depoList, condition);
        return book;
    }

    /**
     * ブックに値をセットする
     * 
     * @param depoList 入金データ
     * @param condition 条件
     * @return ブック
     */
    protected ErasingResultBook mapping(List<? extends DepositDataDetail> depoList, ErasingResultSearchCondition condition) {
        // ブック
        ErasingResultBook book = new ErasingResultBook();
        // The screen condition is attached before any header or row is added.
        book.setCondition(condition);
        // 1レコードと考えて保持する項目
        String acceptNo = null;
        // acceptNo and bankAccountCode hold the previous row's keys; both start null, and
        // equals(null) is false, so the first row always gets a header.
        String bankAccountCode = null;
        for (DepositDataDetail depo : depoList) {
            // (1)ヘッダー
            // 受付番号が同じ場合はヘッダーに出力しない
            if (!Util.avoidNull(depo.getAcceptNo()).equals(acceptNo) ||
                // 自社口座が違う場合も新規
                !Util.avoidNull(depo.getBankAccountCode()).equals(bankAccountCode)) {

                // (1)ヘッダー
                ErasingResultHeader header = getHeader(depo);
                // Example: rows with keys A/X, A/X, A/Y, B/Y get headers on the first, third and
                // fourth rows, since either key changing starts a new header.
                book.addHeader(header);
            }

            // (2)明細
            List<LedgerSheetDetail> details = new ArrayList<LedgerSheetDetail>();
            // 2行構造
            // (2-a)現金明細行（上段:detailUpper）
            ErasingResultDetail detailUpper = getCashInDetailUpper(depo);
            // Upper and lower cash rows are separate objects built from the same deposit.
            details.add(detailUpper);

            // (2-b)現金明細行（下段:detailLower）
            ErasingResultDetail detailLower = getCashInDetailLower(depo);
            details.add(detailLower);

            // The pair is added before any receivable data is attached; setArData below then
            // changes these same detailUpper and detailLower objects.
            book.addDetailsWhenNoSpaceThenNewPage(details);

            // 消込データがある場合は保持
            if (depo.getErasedList() != null && !depo.getErasedList().isEmpty()) {

                // isFirst sends the first erased item onto the cash rows and every later item onto
                // new rows.
                boolean isFirst = true;
                for (ErasedData eraseDeta : depo.getErasedList()) {
                    // (2-c)消込明細行

                    ErasingResultDetail.AccountReceivableBalanceData arUpper = getArDetailUpper(eraseDeta);
                    ErasingResultDetail.AccountReceivableBalanceData arLower = getArDetailLower(eraseDeta);

                    if (isFirst) {
                        // 現金明細行(2-a)(2-b)に上下段の情報を設定
                        detailUpper.setArData(arUpper);
                        detailLower.setArData(arLower);
                    } else {
                        // 2件目以降の消込情報は、
                        // 新しいブックを作成するのでは無く上下段1行ずつのデータを作って子List（明細List）に保持
                        details = new ArrayList<LedgerSheetDetail>();
                        // 上段分
                        ErasingResultDetail detailEraseUpper = new ErasingResultDetail();
                        // These rows carry no cash data, only a row type and the receivable data
                        // set below.
                        detailEraseUpper.setRowType(ErasingResultDetail.RowType.detailUpper);
                        details.add(detailEraseUpper);

                        // 下段分
                        ErasingResultDetail detailEraseLower = new ErasingResultDetail();
                        detailEraseLower.setRowType(ErasingResultDetail.RowType.detailLower);
                        details.add(detailEraseLower);

                        book.addDetailsWhenNoSpaceThenNewPage(details);

                        // セット
                        detailEraseUpper.setArData(arUpper);
                        detailEraseLower.setArData(arLower);
                    }
                    // Example: a deposit with three erased items yields two cash rows plus two
                    // extra pairs, six rows over three add calls.
                    isFirst = false;
                }
            }

            // Stored only after the deposit's rows are added, so the next row's header check
            // compares against this one.
            acceptNo = Util.avoidNull(depo.getAcceptNo());
            bankAccountCode = Util.avoidNull(depo.getBankAccountCode());
        }

        return book;
    }

    /**
     * ヘッダー部を組む
     * 
     * @param depo 入金データ
     * @return 消込結果ヘッダー
     */
    protected ErasingResultHeader getHeader(DepositDataDetail depo) {

        // The bank account object comes from getBankAccount, while mapping groups by the code from
        // getBankAccountCode.
        ErasingResultHeader header = new ErasingResultHeader();
        // 受付番号
        header.setAcceptNo(depo.getAcceptNo());
        // 自社口座情報
        header.setBankAccount(depo.getBankAccount());
        // 受付日
        header.setTakeInDate(depo.getAcceptDate());
        return header;
    }

    /**
     * 現金明細を組む(上段)
     * 
     * @param depo 入金データ
     * @return 現金明細
     */
    protected ErasingResultDetail getCashInDetailUpper(DepositDataDetail depo) {
        ErasingResultDetail d = new ErasingResultDetail();
        d.setRowType(ErasingResultDetail.RowType.detailUpper);

        // 現金情報
        ErasingResultDetail.CashInData cd = d.new CashInData();

        // データ
        cd.setClientCode(depo.getClientCode());
        cd.setClientName(depo.getClientName());
        cd.setCashInAmount(depo.getAmount());
        // getCurrency() is dereferenced here, so a deposit without a currency throws.
        cd.setCurrencyCode(depo.getCurrency().getCode());
        cd.setDecimalPoint(depo.getCurrency().getDecimalPoint());
        cd.setCashDate(depo.getCashDate());
        // 手数料あり
        if (!DecimalUtil.isZero(depo.getFeeAmount())) {
            // 消費税引き
            cd.setTransferFeeBeforeTax(depo.getFeeAmount().subtract(DecimalUtil.avoidNull(depo.getTaxAmount())));
        }
        // 消費税あり
        if (!DecimalUtil.isZero(depo.getTaxAmount())) {
            cd.setTransferFeeTax(depo.getTaxAmount());
        }
        // Sum is the deposit amount plus the fee including tax; e.g. amount 10000 and fee 440 with
        // tax 40 give fee before tax 400, tax 40, sum 10440.
        BigDecimal sumAmount = DecimalUtil.avoidNull(depo.getAmount());
        sumAmount = sumAmount.add(DecimalUtil.avoidNull(depo.getFeeAmount()));
        cd.setSumAmount(sumAmount);

        d.setCashInData(cd);
        return d;
    }

    /**
     * 現金明細を組む(下段)
     * 
     * @param depo 入金データ
     * @return 現金明細
     */
    protected ErasingResultDetail getCashInDetailLower(DepositDataDetail depo) {
        // Builds a fresh upper row and changes only its row type, so both cash rows show the same
        // cash data.
        ErasingResultDetail d = getCashInDetailUpper(depo);
        d.setRowType(ErasingResultDetail.RowType.detailLower);

        return d;
    }

    /**
     * AR残明細(上段)を組む
     * 
     * @param eraseData 消込データ
     * @return AR残明細
     */
    protected ErasingResultDetail.AccountReceivableBalanceData getArDetailUpper(ErasedData eraseData) {
        // The outer detail is only needed to create the inner AccountReceivableBalanceData and is
        // not returned.
        ErasingResultDetail d = new ErasingResultDetail();
        ErasingResultDetail.AccountReceivableBalanceData ad = d.new AccountReceivableBalanceData();

        // 得意先名称
        ad.setClientName(eraseData.getClientName());
        // 伝票情報：伝票情報部分
        ad.setSlipDate(eraseData.getSlipDate());
        ad.setSlipNo(eraseData.getSlipNo());
        // 伝票情報に付随させる情報
        ad.setItemCode(eraseData.getItemCode());
        ad.setItemName(eraseData.getItemName());
        ad.setDepartmentCode(eraseData.getDepartmentCode());
        ad.setDepartmentName(eraseData.getDepartmentName());

        // 消込金額については、消込通貨の小数点桁数を元にフォーマットを設定する処理が必要な為、
        // Builderにその旨のお知らせをする情報を付加しておく
        ad.setErasedAmount(eraseData.getErasedInputAmount());
        // The amount shown is the erased input-currency amount, not erasedAmount, paired with that
        // currency's decimal places.
        ad.setDecimalPoint(eraseData.getEraseCurrencyDecimalPoint());

        // 得意先・入金予定日・証憑番号・備考
        ad.setCustomerCode(eraseData.getCustomerCode());
        ad.setCustomerName(eraseData.getCustomerName());
        ad.setCashInDate(eraseData.getPaymentDate());
        ad.setVoucherNo(eraseData.getEvidenceNo());
        ad.setRemark(eraseData.getRemarks());

        return ad;
    }

    /**
     * AR残明細(下段)を組む
     * 
     * @param eraseData 消込データ
     * @return AR残明細
     */
    protected ErasingResultDetail.AccountReceivableBalanceData getArDetailLower(ErasedData eraseData) {
        // The lower row repeats only customer, payment date, evidence number and remarks; slip,
        // item, department and amount stay on the upper row.
        ErasingResultDetail d = new ErasingResultDetail();
        ErasingResultDetail.AccountReceivableBalanceData ad = d.new AccountReceivableBalanceData();

        ad.setCustomerCode(eraseData.getCustomerCode());
        ad.setCustomerName(eraseData.getCustomerName());
        ad.setCashInDate(eraseData.getPaymentDate());
        ad.setVoucherNo(eraseData.getEvidenceNo());
        ad.setRemark(eraseData.getRemarks());

        return ad;
    }
}
