/*
 * Turns one or more payment records into accounting slips and can return a printed report of them.
 * For each payment, createSlip looks up the payment method master, loads the transfer rows through
 * EpPaymentMakeAutoDataDao and takes an exclusion lock on the payment control row. If the rows sum
 * to a nonzero transfer amount, it validates them and groups consecutive rows by transfer account
 * code into slips. Each slip gets one debit per row, one balancing credit and a header. The slips
 * are registered through SlipManager, the first slip number is stored on the payment and the
 * payment is marked paid. The bean's flags are then set and the lock released.
 */
package jp.co.zaltefen.trans2.ep.model.payment;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;

/**
 * 支払データから自動伝票を作成する
 */
public class EpPaymentMakeAutoSlipImpl extends TModel implements EpPaymentMakeAutoSlip {

    /**
     * 支払データから自動伝票を作成する
     * 
     * @param bean 支払データ
     * @param isPrint 印刷フラグ
     * @return 伝票Report
     * @throws TException
     */
    public byte[] makeAutoSlip(Payment bean, Boolean isPrint) throws TException {

        // Wraps the single payment in a list so that single and batch requests share one path.
        List<Payment> list = new ArrayList<Payment>();
        list.add(bean);
        return makeAutoSlips(list, isPrint);
    }

    /**
     * 複数支払データから自動伝票を作成する
     * 
     * @param beanList 支払データリスト
     * @param isPrint 印刷フラグ
     * @return 伝票Report
     * @throws TException
     */
    public byte[] makeAutoSlips(List<Payment> beanList, Boolean isPrint) throws TException {

        // 作成された伝票番号リスト
        List<String> slipNoList = new ArrayList<String>();

        // 複数支払データ
        for (Payment bean : beanList) {

            // Payments are processed one after another; an exception from any payment propagates
            // out of this loop and no report is built.
            slipNoList.addAll(createSlip(bean));
        }

        // 印刷
        if (isPrint && !slipNoList.isEmpty()) {

            // 伝票番号リストから印刷
            SlipManager manager = getComponent(SlipManager.class);

            // isPrint is unboxed here, so it must not be null. The report covers every slip number
            // collected across all payments, in processing order.
            return manager.getReportBySlipNos(slipNoList);
        }

        // Returns an empty array, not null, when printing was not requested or no slip was made,
        // e.g. when every payment's transfer amounts summed to zero.
        return new byte[0];
    }

    /**
     * 自動伝票作成処理
     * 
     * @param bean 支払データ
     * @return 伝票番号リスト
     * @throws TException
     */
    public List<String> createSlip(Payment bean) throws TException {
        SlipManager slipMng = getComponent(SlipManager.class);

        // 支払方法のマスタを取得
        PaymentMethod apHohMst = getApHohMst(bean);

        // 自動伝票作成用データを取得
        List<EpPaymentMakeAutoData> autoDataList = getEpPaymentDate(bean, apHohMst);

        // 自動伝票作成用データの件数を判断
        if (autoDataList.isEmpty()) {
            // Thrown before the exclusion lock is taken, so there is nothing to release on this
            // path.
            throw new TException("I00051");
        }

        // 支払コントロールから排他を行う
        exclusionAutoSlip(bean);

        // 支払データ．支払金額がゼロで以下の処理しない
        BigDecimal sumAmount = BigDecimal.ZERO;
        // Null amounts count as zero. Rows can cancel out: transfer amounts of 1000 and -1000 sum
        // to zero, so no slip is made even though rows exist.
        for (EpPaymentMakeAutoData data : autoDataList) {
            // 支払金額の集計
            sumAmount = sumAmount.add(DecimalUtil.avoidNull(data.getFuriKin()));
        }

        boolean isMakeSlip = !DecimalUtil.isZero(sumAmount);

        // 伝票作成リスト
        List<String> slipNoList = new ArrayList<String>();

        // On a zero total, slip creation and the paid update are skipped, but the flags below are
        // still set and the lock is still released.
        if (isMakeSlip) {
            // 支払データの状態からエラーチェックを行う
            autoSlipErrorCheck(bean, autoDataList);

            // 自動伝票作成処理
            List<Slip> slipList = makeAutoSlip(autoDataList);

            for (Slip tautoslip : slipList) {
                // The company code is captured before entry because buildAndEntry can return a
                // list with slips of other companies. Only slips matching this company are
                // recorded.
                String companyCodePanel = tautoslip.getCompanyCode();

                // 伝票作成
                List<Slip> slips = slipMng.buildAndEntry(tautoslip);

                for (Slip slip : slips) {
                    if (companyCodePanel.equals(slip.getCompanyCode())) {
                        // 伝票番号リスト保存
                        slipNoList.add(slip.getSlipNo());
                    }
                }
            }

            //支払データに伝票番号を設定
            bean.setPaymentSlipNo(slipNoList.get(0));

            // 支払データ更新
            updatePaid(bean);
        }

        // 支払データのフラグを更新
        bean.setMakeFbDate(false);
        // These flags are set whether or not slips were made, and before releaseAutoSlip receives
        // the bean.
        bean.setMakePaymentAutoSlip(true);
        bean.setLastTimePaymentDate(true);

        // 支払データから排他を解除する
        releaseAutoSlip(bean);

        // Empty when the transfer total was zero.
        return slipNoList;
    }

    /**
     * 支払方法のマスタを取得
     * 
     * @param bean 支払データ
     * @return 支払方法マスタ
     * @throws TException
     */
    protected PaymentMethod getApHohMst(Payment bean) throws TException {

        // 支払方法マスタ検索処理
        PaymentMethodManager manager = getComponent(PaymentMethodManager.class);

        // Searches by the payment's own company code and payment method code.
        PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();

        condition.setCompanyCode(bean.getCompanyCode());
        condition.setCode(bean.getPaymentMethodCode());

        List<PaymentMethod> list = manager.get(condition);

        // 検索結果が存在しない場合
        if (list.isEmpty()) {
            // No matching method raises I00015 with word C04269. When several match, the first one
            // is used.
            throw new TException("I00015", new Object[] { "C04269" });
        }

        return list.get(0);
    }

    /**
     * 自動伝票作成用データを取得
     * 
     * @param bean 支払データ
     * @param apHohMst 支払方法マスタ
     * @return 自動伝票作成用データリスト
     * @throws TException
     */
    public List<EpPaymentMakeAutoData> getEpPaymentDate(Payment bean, PaymentMethod apHohMst) throws TException {

        // データ抽出対象条件
        EpPaymentMakeAutoDataCondition condition = new EpPaymentMakeAutoDataCondition();

        // Uses the session's company code, whereas getApHohMst uses the company code held on the
        // payment bean.
        condition.setCompanyCode(getCompanyCode());
        condition.setAcceptNo(bean.getAcceptNo());
        // Item code comes from the payment method master; the internal payment code comes from the
        // payment bean.
        condition.setItemCode(apHohMst.getItemCode());// 設定科目
        condition.setPaymentNaiCode(bean.getPaymentMethodNaiCode());// 支払内部コード

        // DAO
        EpPaymentMakeAutoDataDao dao = getComponent(EpPaymentMakeAutoDataDao.class);

        // データ取得
        List<EpPaymentMakeAutoData> list = dao.get(condition);

        // The order of this list matters: makeAutoSlip starts a new slip each time the transfer
        // account code changes. Rows sharing a code must therefore be adjacent, or they are split
        // over several slips.
        return list;

    }

    /**
     * 支払制御のデータ排他
     * 
     * @param bean 支払データ
     * @throws TException
     */
    public void exclusionAutoSlip(Payment bean) throws TException {

        PaymentControlStaffDao dao = getComponent(PaymentControlStaffDao.class);

        // 排他処理の条件
        PaymentDataSearchCondition condition = new PaymentDataSearchCondition();

        condition.setCompany(getCompany());
        condition.setAcceptNo(bean.getAcceptNo());
        condition.setNotEndDate(true);

        // The DAO returns a count; only payment control rows for this accept number without an end
        // date are targeted.
        int fSuu = dao.exclusion(condition);
        // Zero means no open control row could be locked, reported as I00053 with the accept
        // number.
        if (fSuu == 0) {
            // 排他対象のデータがない場合
            throw new TException("I00053", new Object[] { bean.getAcceptNo() });
        }

    }

    /**
     * 自動伝票作成中データ解除
     * 
     * @param bean 支払データ
     * @throws TException
     */
    public void releaseAutoSlip(Payment bean) throws TException {

        PaymentControlStaffDao dao = getComponent(PaymentControlStaffDao.class);

        // Called at the end of createSlip and also by autoSlipErrorCheck just before it throws.
        dao.release(bean);

    }

    /**
     * 自動伝票エラーチェック
     * 
     * @param bean 支払データ
     * @param autoDataList 自動伝票作成用データ
     * @throws TException
     */
    public void autoSlipErrorCheck(Payment bean, List<EpPaymentMakeAutoData> autoDataList) throws TException {

        // Language code used to look up the word appended to each error message.
        String systemLang = ServerConfig.getSystemLanguageCode();

        // 支払データのフラグを更新
        bean.setMakeFbDate(false);
        // Flags are cleared before validation; createSlip sets their final values only after slips
        // are registered.
        bean.setMakePaymentAutoSlip(false);
        bean.setLastTimePaymentDate(false);

        // Every row is checked, but only when the payment's internal code is the employee-unpaid
        // kind. That code must be non-null, since equals is called on it.
        for (int i = 0; i < autoDataList.size(); i++) {
            EpPaymentMakeAutoData autoData = autoDataList.get(i);
            // 社員未払の場合
            if (bean.getPaymentMethodNaiCode().equals(PaymentKind.EMP_PAY_UNPAID.value)) {
                // 未払科目
                if (Util.isNullOrEmpty(autoData.getCbkItemCode())) {
                    // 支払データから排他を解除する
                    releaseAutoSlip(bean);

                    // The lock is released before throwing so a failed check does not leave the
                    // payment held. The message joins the row's transfer account code with word
                    // C04271.
                    throw new TException("I00015",
                        new Object[] { "C04270", Util.avoidNull(autoData.getFuriCbkCode())
                            + MessageUtil.getWord(systemLang, "C04271") });
                }
                // 未払部門
                if (Util.isNullOrEmpty(autoData.getCbkDepertmentCode())) {
                    // 支払データから排他を解除する
                    releaseAutoSlip(bean);

                    // Same handling for a missing unpaid department, reported with word C04272.
                    throw new TException("I00015",
                        new Object[] { "C04270", Util.avoidNull(autoData.getFuriCbkCode())
                            + MessageUtil.getWord(systemLang, "C04272") });
                }

            }
        }

    }

    /**
     * 自動伝票作成処理
     * 
     * @param autoDataList 自動伝票作成用データ
     * @return 自動伝票リスト
     * @throws TException
     */
    public List<Slip> makeAutoSlip(List<EpPaymentMakeAutoData> autoDataList) throws TException {

        // The list must be non-empty, because the code after the loop reads the last element.
        // createSlip guarantees this by throwing I00051 on an empty list.
        List<Slip> autoslips = new ArrayList<Slip>();

        // 伝票をインスタンス化
        Slip autoslip = createSlip();
        // Because the slip at 308 already exists, the first code change at i = 0 only replaces an
        // empty slip. The i != 0 guard keeps that empty slip out of the result.
        String ccode = "";// 振込口座コードを一時的に保存
        int count = 0;// 社員数のカウント変数
        BigDecimal sumFkin = new BigDecimal(BigInteger.ZERO);// 振込口座コード毎の振込金額合計をセットする変数
        BigDecimal sumRKin = new BigDecimal(BigInteger.ZERO);// 振込口座コード毎の入力金額合計をセットする変数
        EpPaymentMakeAutoData adata = null;
        // Example with codes A, A, B: i = 0 starts group A; i = 1 adds to it. At i = 2 the A slip
        // is closed using row 1 for header and credit, with count 2. The B slip is finished after
        // the loop, giving two slips.
        for (int i = 0; i < autoDataList.size(); i++) {
            EpPaymentMakeAutoData autoData = autoDataList.get(i);
            adata = autoData;

            // 振込口座コードが変わるタイミング
            if (!ccode.equals(Util.avoidNull(autoData.getFuriCbkCode()))) {
                if (i != 0) {
                    // ヘッダの生成
                    makeHeader(autoslip, autoDataList.get(i - 1), count, sumFkin, sumRKin);

                    // 明細の生成（貸方）
                    makeDetailsCredit(autoslip, autoDataList.get(i - 1), sumFkin, sumRKin);

                    // 伝票摘要を作成
                    String credittuyo = getSlipRemark(autoDataList.get(i - 1));
                    // Replaces the generic remark makeHeader set with a per-row remark built from
                    // the last row of the group.
                    autoslip.getHeader().setSWK_TEK(credittuyo);

                    // 伝票をリストに追加
                    autoslip.synchDetails();
                    // Details are synchronised before the slip is stored, since no further details
                    // are added to it.
                    autoslips.add(autoslip);
                }

                // 伝票をインスタンス化
                autoslip = createSlip();
                // Totals and the employee count restart for each transfer account code.
                sumFkin = new BigDecimal(BigInteger.ZERO);// 振込口座コード毎の振込金額合計をセットする変数
                sumRKin = new BigDecimal(BigInteger.ZERO);// 振込口座コード毎の入力金額合計をセットする変数
                ccode = Util.avoidNull(autoData.getFuriCbkCode());
                count = 0;
            }

            // 金額計算
            sumFkin = sumFkin.add(DecimalUtil.avoidNull(autoData.getFuriKin()));
            sumRKin = sumRKin.add(DecimalUtil.avoidNull(autoData.getInKin()));
            // count is the number of rows in the group; makeHeader sets the header employee only
            // when it is exactly one.
            count++;

            // 明細部分の作成（借方）
            makeDetailsDebit(autoslip, autoData);
        }

        // ヘッダの生成
        makeHeader(autoslip, autoDataList.get(autoDataList.size() - 1), count, sumFkin, sumRKin);

        // 明細の生成（貸方）
        makeDetailsCredit(autoslip, autoDataList.get(autoDataList.size() - 1), sumFkin, sumRKin);

        // 伝票摘要を作成
        String credittuyo = getSlipRemark(adata);
        // adata holds the last row here, the same row passed to makeHeader and makeDetailsCredit.
        autoslip.getHeader().setSWK_TEK(credittuyo);

        // 伝票をリストに追加
        autoslip.synchDetails();
        autoslips.add(autoslip);

        return autoslips;
    }

    /**
     * 伝票摘要を作成
     * 
     * @param data 支払自動伝票データ
     * @return String 摘要
     */
    protected String getSlipRemark(EpPaymentMakeAutoData data) {

        // 社員名＋スペース＋年月日範囲＋スペース＋摘要＋[伝票番号]
        String line = " ";
        // The remark is limited to 80 bytes, measured with the platform default charset via
        // getBytes().
        int byteCount = 80; // バイト数

        // 社員名
        String shainname = Util.avoidNull(data.getEmpName());

        // 年月日範囲
        line += Util.avoidNull(data.getOccurDateRange());

        // スペース
        line += " ";

        // [伝票番号]
        String slipNo = " [";
        slipNo += data.getSlipNo();
        slipNo += "]";

        // バイト数換算
        int busuu1 = line.getBytes().length;
        int busuu2 = slipNo.getBytes().length;
        // The name may use whatever bytes the fixed parts leave. Example: a 10-byte date range
        // gives a 12-byte line, and " [" plus an 8-character slip number plus "]" is 11 bytes, so
        // the name is cut to 57 bytes.
        shainname = StringUtil.leftBX(shainname, byteCount - busuu1 - busuu2);

        // 摘要に使える残りバイト数
        int busuu3 = shainname.getBytes().length;
        // Continuing the example with a 20-byte name: 80 - 20 - 12 - 11 leaves 37 bytes for the
        // remark.
        int busuu4 = byteCount - busuu3 - busuu1 - busuu2;

        // 摘要
        String tekiyou = Util.avoidNull(data.getSlipRemark());

        // 摘要カット
        if (busuu4 > 0) {
            tekiyou = StringUtil.leftBX(tekiyou, busuu4);

        } else {
            // When the name and fixed parts use up the budget, the remark is dropped entirely.
            tekiyou = "";
        }

        // 社員名＋年月日範囲＋スペース＋摘要＋伝票番号
        StringBuilder result = new StringBuilder();
        // The name comes first; the line already starts with the separating space.
        result.append(shainname).append(line).append(tekiyou).append(slipNo);

        // 桁数MAXにカット
        return StringUtil.leftBX(result.toString(), byteCount);
    }

    /**
     * ヘッダの生成
     * 
     * @param autoslip 自動伝票
     * @param autoData 支払自動伝票用データ
     * @param count 社員数
     * @param sumFkin 振込金額合計
     * @param sumRKin 入力金額合計
     * @throws TException
     */
    public void makeHeader(Slip autoslip, EpPaymentMakeAutoData autoData, int count, BigDecimal sumFkin,
            BigDecimal sumRKin) throws TException {

        // Each header triggers its own slip type lookup, so a missing type fails at the first
        // slip.
        SlipType tdenno = initSlipType();

        // ヘッダ生成
        SWK_HDR header = createHeader();

        header.setKAI_CODE(getCompanyCode());
        // The slip date is the transfer date of the row passed in, which is the last row of the
        // group.
        header.setSWK_DEN_DATE(autoData.getFuriDate());

        // For employee-unpaid payments the header takes the unpaid accounts from the row;
        // otherwise it takes the payment method's accounts. This matches the credit detail's
        // choice.
        if (PaymentKind.EMP_PAY_UNPAID == PaymentKind.getPaymentKind(autoData.getHohPaymaneNaiCode())) {
            header.setSWK_KMK_CODE(autoData.getCbkItemCode());// 未払科目
            header.setSWK_HKM_CODE(autoData.getCbkSubItemCode());// 未払科目補助
            header.setSWK_UKM_CODE(autoData.getCbkDetailItemCode());// 未払科目内訳
            header.setSWK_DEP_CODE(autoData.getCbkDepertmentCode());// 未払部門
        } else {
            header.setSWK_KMK_CODE(autoData.getHohItemCode());// 貸方科目
            header.setSWK_HKM_CODE(autoData.getHohSubItemCode());// 貸方科目補助
            header.setSWK_UKM_CODE(autoData.getHohDetailItemCode());// 貸方科目内訳
            header.setSWK_DEP_CODE(autoData.getHohDepertmentCode());// 貸方部門
        }

        // The header amount is the group's transfer total, and the input amount is the sum of the
        // input amounts.
        header.setSWK_KIN(sumFkin);
        header.setSWK_DATA_KBN(tdenno.getDataType());
        // Placeholder remark; makeAutoSlip overwrites it after this method returns.
        header.setSWK_TEK(getSlipRemark());
        header.setSWK_UPD_KBN(tdenno.getSlipState().value);

        header.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
        header.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());

        header.setSWK_SHR_KBN(0);
        header.setSWK_KSN_KBN(0);
        // Key currency with a zero rate.
        header.setSWK_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
        header.setSWK_CUR_RATE(BigDecimal.ZERO);
        header.setSWK_IN_KIN(sumRKin);

        header.setSWK_SYS_KBN(tdenno.getSystemDiv());
        header.setSWK_DEN_SYU(tdenno.getCode());
        header.setSWK_TUKE_KBN(0);
        header.setSWK_UPD_CNT(0);

        // 社員数が1名の場合
        if (count == 1) {
            // A header employee is set only for a single-row group; with several employees it is
            // left unset.
            header.setSWK_EMP_CODE(autoData.getEmployeeCode());// 社員コード
        }

        autoslip.setHeader(header);
    }

    /**
     * Slipを生成
     * 
     * @return Slip
     */
    protected Slip createSlip() {
        return new Slip();
    }

    /**
     * Headerを生成
     * 
     * @return Header
     */
    protected SWK_HDR createHeader() {
        return new SWK_HDR();
    }

    /**
     * Detailを生成
     * 
     * @return Detail
     */
    protected SWK_DTL createDetail() {
        return new SWK_DTL();
    }

    /**
     * 明細部分の作成（借方）
     * 
     * @param autoslip 自動伝票
     * @param autoData 支払自動伝票用データ
     */
    public void makeDetailsDebit(Slip autoslip, EpPaymentMakeAutoData autoData) {

        // 明細生成（借方）
        SWK_DTL detail = createDetail();

        // One debit per row carrying that row's own transfer amount, employee and currency, with
        // no tax.
        detail.setDC(Dc.DEBIT);
        detail.setSWK_KMK_CODE(autoData.getItemCode());
        detail.setSWK_HKM_CODE(autoData.getSubItemCode());
        detail.setSWK_UKM_CODE(autoData.getDetailItemCode());
        detail.setSWK_DEP_CODE(autoData.getDepertmentCode());

        detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
        detail.setSWK_KIN(autoData.getFuriKin());
        detail.setSWK_ZEI_KIN(BigDecimal.ZERO);

        detail.setSWK_ZEI_RATE(BigDecimal.ZERO);
        detail.setSWK_GYO_TEK(getDebitRowRemark());
        detail.setSWK_EMP_CODE(autoData.getEmployeeCode());
        detail.setSWK_AUTO_KBN(0);
        detail.setSWK_K_KAI_CODE(getCompanyCode());

        detail.setSWK_CUR_CODE(autoData.getCurrencyCode());
        detail.setSWK_CUR_RATE(BigDecimal.ZERO);
        detail.setSWK_IN_KIN(autoData.getInKin());
        detail.setSWK_TUKE_KBN(0);
        detail.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);

        detail.setSWK_KESI_KBN(0);
        detail.setHAS_DATE(autoData.getFuriDate());
        detail.setCurrencyType(CurrencyType.KEY);
        detail.setAccountBook(AccountBook.BOTH);

        autoslip.addDetail(detail);
    }

    /**
     * 明細部分の作成（貸方）
     * 
     * @param autoslip 自動伝票
     * @param autoData 支払自動伝票用データ
     * @param sumFkin 振込金額合計
     * @param sumRKin 入力金額合計
     */
    public void makeDetailsCredit(Slip autoslip, EpPaymentMakeAutoData autoData, BigDecimal sumFkin, BigDecimal sumRKin) {

        // 明細生成（貸方）
        SWK_DTL detail = createDetail();

        // A single credit per group for the summed amounts, so it balances the debits: rows of 300
        // and 700 give a credit of 1000.
        detail.setDC(Dc.CREDIT);
        // getHohPaymaneNaiCode must be non-null. Unpaid payments credit the row's unpaid accounts,
        // the others credit the payment method's accounts.
        if (autoData.getHohPaymaneNaiCode().equals(PaymentKind.EMP_PAY_UNPAID.value)) {
            detail.setSWK_KMK_CODE(autoData.getCbkItemCode());
            detail.setSWK_HKM_CODE(autoData.getCbkSubItemCode());
            detail.setSWK_UKM_CODE(autoData.getCbkDetailItemCode());
            detail.setSWK_DEP_CODE(autoData.getCbkDepertmentCode());
        } else {
            detail.setSWK_KMK_CODE(autoData.getHohItemCode());
            detail.setSWK_HKM_CODE(autoData.getHohSubItemCode());
            detail.setSWK_UKM_CODE(autoData.getHohDetailItemCode());
            detail.setSWK_DEP_CODE(autoData.getHohDepertmentCode());
        }

        detail.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
        detail.setSWK_KIN(sumFkin);
        detail.setSWK_ZEI_KIN(BigDecimal.ZERO);

        detail.setSWK_ZEI_RATE(BigDecimal.ZERO);
        detail.setSWK_GYO_TEK(getCreditRowRemark());
        // The credit carries no employee, because it can cover several employees.
        detail.setSWK_EMP_CODE(null);
        detail.setSWK_AUTO_KBN(0);
        detail.setSWK_K_KAI_CODE(getCompanyCode());

        // Always the key currency, whatever currency the debit rows carry.
        detail.setSWK_CUR_CODE(getCompany().getAccountConfig().getKeyCurrency().getCode());
        detail.setSWK_CUR_RATE(BigDecimal.ZERO);
        detail.setSWK_IN_KIN(sumRKin);
        detail.setSWK_TUKE_KBN(0);
        detail.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        detail.setSWK_KESI_KBN(0);
        detail.setHAS_DATE(autoData.getFuriDate());
        detail.setCurrencyType(CurrencyType.KEY);
        detail.setAccountBook(AccountBook.BOTH);

        autoslip.addDetail(detail);
    }

    /**
     * 自動伝票摘要取得
     * 
     * @return String 摘要
     */
    protected String getSlipRemark() {
        // The header, debit and credit remarks all currently use word C01119.
        String slipRemark = getWord("C01119");

        return slipRemark;
    }

    /**
     * 自動伝票摘要取得(借方)
     * 
     * @return String 摘要
     */
    protected String getDebitRowRemark() {
        String debitRowRemark = getWord("C01119");

        return debitRowRemark;
    }

    /**
     * 自動伝票摘要取得(貸方)
     * 
     * @return String 摘要
     */
    protected String getCreditRowRemark() {
        String creditRowRemark = getWord("C01119");

        return creditRowRemark;
    }

    /**
     * 支払データ更新
     * 
     * @param bean 支払データ
     * @throws TException
     */
    public void updatePaid(Payment bean) throws TException {

        // Marks the payment as paid; createSlip calls this only after at least one slip was
        // registered.
        PaymentDataDao dao = getComponent(PaymentDataDao.class);

        // 支払済に更新
        dao.paid(bean);
    }

    /**
     * 伝票の伝票Typeを初期化
     * 
     * @throws TException
     */
    protected SlipType initSlipType() throws TException {

        // Fixed slip type code. The search is limited to the session company, and I00128 is raised
        // with the code when no type is found.
        String denCode = "024";// 伝票種類
        // 伝票種類取得_検索条件クラス
        SlipTypeSearchCondition condition = new SlipTypeSearchCondition();

        condition.setCompanyCode(getCompanyCode());
        condition.setCode(new String[] { denCode });

        // 伝票種類マネージャ
        SlipTypeManager manager = getComponent(SlipTypeManager.class);
        List<SlipType> tdenlist = manager.get(condition);
        if (tdenlist.isEmpty()) {
            // 伝票種類が存在しない場合
            throw new TException("I00128", new Object[] { denCode });
        }
        return tdenlist.get(0);
    }
}
