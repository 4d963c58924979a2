/*
 * Builds a printable slip check list from a list of slips. getBook reads the environment, company
 * and key-currency masters once, using the company code of the first slip, and adds one header.
 * For each slip it then adds a block of rows followed by a blank row. getReport passes that book
 * to SlipCheckListLayout and returns the bytes it produces. Each slip block holds one header row,
 * three rows per journal line and one sum row. Foreign-currency amounts, rates and currency codes
 * appear only on lines whose currency differs from the company's key currency.
 */
package jp.co.zaltefen.trans2.fa.report;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.fa.report.SlipCheckListDetail.RowType;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票リスト出力ロジック
 */
public class SlipCheckListMaker {

    /** 言語ID */
    protected String lang;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public SlipCheckListMaker(String lang) {
        // The language ID is used for every MessageUtil.getWord lookup in this class and is passed
        // on to the layout, so the title, update state and labels all follow it.
        this.lang = lang;
    }

    /**
     * レポート作成
     * 
     * @param list 伝票リスト
     * @param memo メモ
     * @return バイナリ
     * @throws Exception
     */
    public byte[] getReport(List<Slip> list, String memo) throws Exception {

        // データ取得
        LedgerBook data = getBook(list, memo);

        SlipCheckListLayout layout = new SlipCheckListLayout(lang, false);
        layout.createDocument(data);

        // getBinary is read only after createDocument has laid out the book, so the returned bytes
        // reflect the data built by getBook.
        return layout.getBinary();
    }

    /**
     * フォーマットデータを取得する
     * 
     * @param list 伝票リスト
     * @param memo メモ
     * @return フォーマットデータ
     * @throws Exception
     */
    public LedgerBook getBook(List<Slip> list, String memo) throws Exception {

        // The company code comes from the first slip only, so an empty list throws
        // IndexOutOfBoundsException here. Every slip in the list is formatted with this one
        // company's masters and key currency.
        String kaiCode = list.get(0).getHeader().getKAI_CODE();

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();

        // 環境マスタ
        ENV_MSTDao envMstDao = (ENV_MSTDao) s2Container.getComponent(ENV_MSTDao.class);

        ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(kaiCode);

        // 会社マスタ
        CMP_MSTDao cmpMstDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);

        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);

        // 通貨マスタ
        CUR_MSTDao curMstDao = (CUR_MSTDao) s2Container.getComponent(CUR_MSTDao.class);

        // The key currency is looked up through the company's currency code. Its code decides
        // which lines count as foreign in getDetails, and its decimal places format every
        // key-currency amount.
        CUR_MST keyCurreny = curMstDao.getCUR_MST(kaiCode, cmpMstBean.getCUR_CODE());

        // 台帳フォーマット
        LedgerBook book = new LedgerBook();
        // Pages hold at most 29 rows, and blank separator rows count toward that limit.
        book.setMaxRowCount(29);

        // ヘッダーをセット
        book.addHeader(getHeader(envMstBean, cmpMstBean, memo));

        // 明細をセット
        for (Slip slip : list) {
            // A slip's rows are added as one list, and a blank row then separates it from the next
            // slip. A slip with two journal lines yields 1 + 2*3 + 1 = 8 rows, plus the blank row,
            // for 9 in all.
            book.addDetailsWhenNoSpaceThenNewPage(getDetails(slip, keyCurreny));
            book.addDetail(getBlankRow());
        }

        return book;
    }

    /**
     * ヘッダ
     * 
     * @param envMstBean
     * @param cmpMstBean
     * @param memo
     * @return ヘッダ
     */
    protected SlipCheckListHeader getHeader(ENV_MST envMstBean, CMP_MST cmpMstBean, String memo) {

        SlipCheckListHeader header = new SlipCheckListHeader();

        // The title is a word ID resolved in the report language, not a fixed string.
        header.setTitle(MessageUtil.getWord(lang, "C01091")); // 伝票リスト

        header.setKaiName(envMstBean.getKAI_NAME()); // 会社名称
        header.setKeyCurrency(cmpMstBean.getCUR_CODE()); // 基軸通貨

        // Subject and management-item captions come from the company master, so the report's
        // column headings follow each company's own naming. Each caption goes through
        // Util.avoidNull, as does the memo.
        header.setKmkCaption(Util.avoidNull(cmpMstBean.getCMP_KMK_NAME()));
        header.setHkmCaption(Util.avoidNull(cmpMstBean.getCMP_HKM_NAME()));
        header.setUkmCaption(Util.avoidNull(cmpMstBean.getCMP_UKM_NAME()));

        header.setKnr1Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_1()));
        header.setKnr2Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_2()));
        header.setKnr3Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_3()));
        header.setKnr4Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_4()));
        header.setKnr5Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_5()));
        header.setKnr6Caption(Util.avoidNull(cmpMstBean.getKNR_NAME_6()));

        header.setHm1Caption(Util.avoidNull(cmpMstBean.getCMP_HM_NAME_1()));
        header.setHm2Caption(Util.avoidNull(cmpMstBean.getCMP_HM_NAME_2()));
        header.setHm3Caption(Util.avoidNull(cmpMstBean.getCMP_HM_NAME_3()));

        header.setMemo(Util.avoidNull(memo));

        return header;
    }

    /**
     * 空行
     * 
     * @return 空行
     */
    protected LedgerSheetDetail getBlankRow() {

        // A blank row sets only the blank flag and no row type; getBook uses it as the gap between
        // slips.
        SlipCheckListDetail detail = new SlipCheckListDetail();
        detail.setBlank(true);
        return detail;
    }

    /**
     * 明細
     * 
     * @param slip 伝票
     * @param keyCurreny 基軸通貨
     * @return 明細
     */
    protected List<LedgerSheetDetail> getDetails(Slip slip, CUR_MST keyCurreny) {

        List<LedgerSheetDetail> detailList = new ArrayList<LedgerSheetDetail>();
        SlipCheckListDetail detail;

        // Header
        {
            // The slip header row carries date, number, description, SNo, slip type, update state
            // and update count.
            detail = new SlipCheckListDetail();
            detail.setRowType(RowType.header);
            detail.setDenDate(DateUtil.toYMDString(slip.getHeader().getSWK_DEN_DATE())); // 伝票日付
            detail.setDenNo(Util.avoidNull(slip.getHeader().getSWK_DEN_NO())); // 伝票番号
            detail.setDenTek(Util.avoidNull(slip.getHeader().getSWK_TEK())); // 伝票摘要
            detail.setSNo(Util.avoidNull(slip.getHeader().getSWK_SEI_NO())); // SNo
            detail.setDenSyu(Util.avoidNull(slip.getHeader().getSWK_DEN_SYU_NAME()));// 伝票種別
            // SlipState maps the update division to a word ID, which is then translated into the
            // report language.
            detail.setUpdKbn(MessageUtil.getWord(lang, SlipState.getSlipStateName(slip.getHeader().getSWK_UPD_KBN())));// 更新区分

            // The count is followed by the translated C01761 word, so a count of 3 prints as "3"
            // plus that word.
            detail.setUpdCnt(Integer.toString(slip.getHeader().getSWK_UPD_CNT()) + MessageUtil.getWord(lang, "C01761"));// 更新回数

            // The employee code is set as-is, without Util.avoidNull.
            detail.setSyoEmpCode(slip.getHeader().getSWK_SYO_EMP_CODE());
            detailList.add(detail);
        }

        // Detail
        for (SWK_DTL slipDetail : slip.getDetails()) {

            // Line1
            {
                detail = new SlipCheckListDetail();
                detail.setRowType(RowType.detail1);
                detail.setKmkName(Util.avoidNull(slipDetail.getSWK_KMK_NAME()));

                // Only a line whose currency differs from the key currency shows its input amount
                // and currency code. The amount goes in the debit or credit column by Dc and uses
                // the line's own decimal places. A null line currency also counts as different,
                // because equals returns false.
                if (!keyCurreny.getCUR_CODE().equals(slipDetail.getSWK_CUR_CODE())) {
                    if (slipDetail.getDC() == Dc.DEBIT) {
                        detail.setDebitInKin(NumberFormatUtil.formatNumber(slipDetail.getSWK_IN_KIN(),
                                slipDetail.getCUR_DEC_KETA()));
                    } else {
                        detail.setCreditInKin(NumberFormatUtil.formatNumber(slipDetail.getSWK_IN_KIN(),
                                slipDetail.getCUR_DEC_KETA()));
                    }
                    detail.setCurCode(Util.avoidNull(slipDetail.getSWK_CUR_CODE()));
                }

                detail.setGyoTek(Util.avoidNull(slipDetail.getSWK_GYO_TEK()));
                detail.setDepName(Util.avoidNull(slipDetail.getSWK_DEP_NAME()));
                detail.setKnr1Name(Util.avoidNull(slipDetail.getSWK_KNR_NAME_1()));
                detail.setKnr4Name(Util.avoidNull(slipDetail.getSWK_KNR_NAME_4()));
                detail.setHm1(Util.avoidNull(slipDetail.getSWK_HM_1()));
                detailList.add(detail);
            }

            // Line2
            {
                detail = new SlipCheckListDetail();
                detail.setRowType(RowType.detail2);
                detail.setHkmName(Util.avoidNull(slipDetail.getSWK_HKM_NAME()));

                if (!keyCurreny.getCUR_CODE().equals(slipDetail.getSWK_CUR_CODE())) {
                    if (slipDetail.getDC() == Dc.DEBIT) {
                        // The exchange rate is printed with a fixed 4 decimals, on the same side
                        // as the amount, and only for foreign-currency lines.
                        detail.setDebitRate(NumberFormatUtil.formatNumber(slipDetail.getSWK_CUR_RATE(), 4));
                    } else {
                        detail.setCreditRate(NumberFormatUtil.formatNumber(slipDetail.getSWK_CUR_RATE(), 4));
                    }
                }
                // The occurrence date is left unset when it is null, instead of being passed to
                // DateUtil.
                if (slipDetail.getHAS_DATE() != null) {
                    detail.setHasDate(DateUtil.toYMDString(slipDetail.getHAS_DATE()));
                }

                detail.setTriName(Util.avoidNull(slipDetail.getSWK_TRI_NAME()));
                detail.setKnr2Name(Util.avoidNull(slipDetail.getSWK_KNR_NAME_2()));
                detail.setKnr5Name(Util.avoidNull(slipDetail.getSWK_KNR_NAME_5()));
                detail.setHm2(Util.avoidNull(slipDetail.getSWK_HM_2()));
                detailList.add(detail);
            }

            // Line3
            {
                detail = new SlipCheckListDetail();
                detail.setRowType(RowType.detail3);
                detail.setUkmName(Util.avoidNull(slipDetail.getSWK_UKM_NAME()));

                // Unlike the rows above, the key-currency amount is shown for every line, in the
                // debit or credit column by Dc, using the key currency's decimal places.
                if (slipDetail.getDC() == Dc.DEBIT) {
                    detail.setDebitKin(NumberFormatUtil.formatNumber(slipDetail.getSWK_KIN(), keyCurreny.getDEC_KETA()));
                } else {
                    detail.setCreditKin(NumberFormatUtil.formatNumber(slipDetail.getSWK_KIN(), keyCurreny.getDEC_KETA()));
                }

                // A tax code prints in parentheses, so a code X appears as "(X)", and it is
                // skipped when null or empty.
                if (!Util.isNullOrEmpty(slipDetail.getSWK_ZEI_CODE())) {
                    detail.setZeiCode("(" + slipDetail.getSWK_ZEI_CODE() + ")");
                }
                // The tax amount is omitted when it is null or numerically zero. compareTo ignores
                // scale, so a value such as 0.00 is also treated as zero.
                if (slipDetail.getSWK_ZEI_KIN() != null && BigDecimal.ZERO.compareTo(slipDetail.getSWK_ZEI_KIN()) != 0) {
                    detail.setZeiKin(NumberFormatUtil.formatNumber(slipDetail.getSWK_ZEI_KIN(), keyCurreny.getDEC_KETA()));
                }
                detail.setEmpName(Util.avoidNull(slipDetail.getSWK_EMP_NAME()));
                detail.setKnr3Name(Util.avoidNull(slipDetail.getSWK_KNR_NAME_3()));
                detail.setKnr6Name(Util.avoidNull(slipDetail.getSWK_KNR_NAME_6()));
                detail.setHm3(Util.avoidNull(slipDetail.getSWK_HM_3()));
                detailList.add(detail);
            }

        }

        // Summary
        {
            detail = new SlipCheckListDetail();
            detail.setRowType(RowType.sum);

            // The sum row shows the slip's debit and credit totals in the key currency side by
            // side, with the key currency's decimal places.
            detail.setDebitKin(NumberFormatUtil.formatNumber(slip.getDebitKeyAmount(), keyCurreny.getDEC_KETA()));
            detail.setCreditKin(NumberFormatUtil.formatNumber(slip.getCreditKeyAmount(), keyCurreny.getDEC_KETA()));

            detailList.add(detail);
        }

        return detailList;
    }

}
