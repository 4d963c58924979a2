/*
 * Builds a fixed-asset ledger list spreadsheet from FaLedger rows. createReport first calls
 * createSheet, which writes the header row at index 0 and then calls setSheetWidth. It then writes
 * one row per detail record, starting at index 1. All three methods walk the columns left to right
 * with a running counter and test the same six FaControll flags in the same order, so each enabled
 * flag inserts a code/name column pair in all of them. Amount cells use the decimal places of
 * either the key currency or the functional currency, as chosen by the search condition.
 */
package jp.co.zaltefen.trans2.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.model.control.FaControll;
import jp.co.zaltefen.trans2.fa.model.util.DeprMethod;
import jp.co.zaltefen.trans2.fa.model.util.FaConst;
import jp.co.zaltefen.trans2.fa.model.util.FaLedger;
import jp.co.zaltefen.trans2.model.company.Company;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産帳簿一覧Excel作成
 */
public class FA0100LedgerExcel extends ExcelList {

    /**
     * コンストラクタ
     * @param lang 言語
     */
    public FA0100LedgerExcel(String lang) {
        super(lang);
    }

    /**
     * 帳票作成<br>
     * @param list
     * @param condition
     * @param company
     * @param faControll
     */
    @SuppressWarnings("boxing")
    public void createReport(List<FaLedger> list, FaLedgerSearchCondition condition, Company company,
        FaControll faControll) {

        // シートを作成
        HSSFSheet sheet = createSheet(company, faControll);

        // Starts at 1 because createSheet has already written the header into row 0. The counter
        // only advances after a row is written, so skipped records leave no blank lines between
        // rows.
        int row = 1;

        // Rows follow the order of the given list; an empty list, or one with no detail records,
        // leaves a sheet holding only the header row.
        for (FaLedger bean : list) {

            if (bean.getROW_TYPE() != FaLedger.ROW_TYPE_DETAIL) {
                // 行タイプが明細以外の場合何も出力しない
                continue;
            }
            HSSFRow newrow = createRow(sheet, row);

            // Column index for this row. It must advance exactly as it does in createSheet, or
            // values land under the wrong heading. For example, with only isConsUse and
            // isKnrKbn1Use true, the six fixed columns take 0 to 5, the two pairs take 6 to 9, and
            // the asset number lands at 10.
            short col = 0;

            // 科目データ
            addCell(newrow, col++, Util.avoidNull(bean.getDEP_CODE()));
            addCell(newrow, col++, Util.avoidNull(bean.getDEP_NAME()));
            addCell(newrow, col++, Util.avoidNull(bean.getKOS_KMK_CODE()));
            addCell(newrow, col++, Util.avoidNull(bean.getKOS_KMK_NAME()));
            addCell(newrow, col++, Util.avoidNull(bean.getASSETKIND_CODE()));
            addCell(newrow, col++, Util.avoidNull(bean.getASSETKIND_NAME()));

            // Each optional pair is written only when its FaControll flag is on, matching the
            // heading pair that createSheet adds for the same flag.
            if (faControll.isConsUse()) {
                addCell(newrow, col++, Util.avoidNull(bean.getCONS_CODE()));
                addCell(newrow, col++, Util.avoidNull(bean.getCONS_NAME()));
            }
            if (faControll.isDetUse()) {
                addCell(newrow, col++, Util.avoidNull(bean.getDET_CODE()));
                addCell(newrow, col++, Util.avoidNull(bean.getDET_NAME()));
            }
            if (faControll.isAssetGroupUse()) {
                addCell(newrow, col++, Util.avoidNull(bean.getASSET_GRP_CODE()));
                addCell(newrow, col++, Util.avoidNull(bean.getASSET_GRP_NAME()));
            }
            if (faControll.isKnrKbn1Use()) {
                addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_D_1()));
                addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_D_1()));
            }
            if (faControll.isKnrKbn2Use()) {
                addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_D_2()));
                addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_D_2()));
            }
            if (faControll.isKnrKbn3Use()) {
                addCell(newrow, col++, Util.avoidNull(bean.getKNR_CODE_D_3()));
                addCell(newrow, col++, Util.avoidNull(bean.getKNR_NAME_D_3()));
            }
            // 資産データ
            // 資産番号
            if (Util.isNullOrEmpty(bean.getASSET_NO())) {
                // An empty asset number yields a blank cell even when a sub number exists, so no
                // lone hyphen is shown.
                addCell(newrow, col++, "");
            } else {
                // Joins the number and the sub number with a hyphen; for example, number 100 and
                // sub number 2 give 100-2.
                addCell(newrow, col++, Util.avoidNull(bean.getASSET_NO()) + "-"
                    + Util.avoidNull(bean.getASSET_SUB_NO()));
            }

            addCell(newrow, col++, Util.avoidNull(bean.getASSET_NAME()));// 資産名称
            // Asset class, transaction class, use status and depreciation method are held as
            // codes. FaConst or DeprMethod maps each code to a word key, which is then passed
            // through getWord to get the displayed label.
            addCenterCell(newrow, col++, Util.avoidNull(getWord(FaConst.getAssetKbnChar(bean.getASSET_KBN()))));// 資産区分
            addCell(newrow, col++, Util.avoidNull(bean.getITEM_1()));
            addCell(newrow, col++, Util.avoidNull(bean.getITEM_2()));
            addCell(newrow, col++, Util.avoidNull(bean.getITEM_3()));
            addCell(newrow, col++, Util.avoidNull(bean.getITEM_4()));

            // Both dates pass through DateUtil.toYMDDate and are written with addDateCell rather
            // than as plain strings.
            addDateCell(newrow, col++, DateUtil.toYMDDate(bean.getSYUTOKU_DATE()));// 取得日
            addDateCell(newrow, col++, DateUtil.toYMDDate(bean.getTRANSACT_DATE()));// 取引伝票日付
            addCenterCell(newrow, col++, getWord(FaConst.getTradeName(bean.getTRANSACT_KBN())));// 取引伝票区分
            if (Util.isNullOrEmpty(bean.getQUANTITY())) {
                addCell(newrow, col++, "");
            } else {
                // Quantity is written as a number with four decimal places; an empty quantity
                // becomes a blank string cell instead.
                addCell(newrow, col++, bean.getQUANTITY().doubleValue(), 4);// 数量
            }
            addCenterCell(newrow, col++, Util.avoidNull(bean.getUNIT_NAME()));// 単位名称
            addCenterCell(newrow, col++, Util.avoidNull(getWord(FaConst.getUseKbnName(bean.getUSE_KBN()))));// 使用区分
            // 償却方法
            addCenterCell(newrow, col++, Util.avoidNull(getWord(DeprMethod.getDeprMethodName(bean.getDEPR_METHOD()))));

            if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
                addCell(newrow, col++, "");// 償却年数
            } else {
                // Useful life is formatted by NumberFormatUtil with zero decimals and passed as a
                // right-aligned string, not as a number.
                addRightCell(newrow, col++, NumberFormatUtil.formatNumber(bean.getESTIMATED_LIFE(), 0));// 償却年数
            }
            if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
                addCell(newrow, col++, "");// 償却率
            } else {
                // The rate is written from its toString form, so it goes in as a string rather
                // than through the numeric addCell overload.
                addCell(newrow, col++, bean.getDEPR_RATE().toString());// 償却率 0.59 表記にする
            }

            // Decimal places for the twelve amount columns below: the key currency's setting when
            // the condition asks for CurrencyType.KEY, and the functional currency's setting
            // otherwise. The value depends only on condition and company, so it is the same for
            // every row.
            int dec = 0;
            // 通貨タイプごとの小数点桁数を表示する
            if (condition.getCurrencyType() == CurrencyType.KEY) {
                dec = company.getAccountConfig().getKeyCurrency().getDecimalPoint();
            } else {
                dec = company.getAccountConfig().getFunctionalCurrency().getDecimalPoint();
            }

            // Each amount goes through DecimalUtil.avoidNull before doubleValue, because calling
            // doubleValue directly on a null amount would throw a NullPointerException. Converting
            // to double can lose digits beyond about fifteen significant figures.
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getSYUTOKU_COST()).doubleValue(), dec);// 取得原価額
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getASSYUKU_SYUTOKU_RESV()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getSALVAGE_AMOUNT()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getDEPR_LIM_AMOUNT()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getBEGIN_BOKA_COST()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getNOW_AMOUNT()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getDEPR_ASSURE_COST()).doubleValue(), dec);

            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getREV_COST()).doubleValue(), dec);// 改訂後取得原価

            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getLTD_DEPR_AMOUNT()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getYTD_GENSON_AMOUNT()).doubleValue(), dec);
            addCell(newrow, col++, DecimalUtil.avoidNull(bean.getLTD_GENSON_AMOUNT()).doubleValue(), dec);
            addCell(newrow, col++, Util.avoidNull(bean.getTRI_CODE()));// 取引先コード
            addCell(newrow, col++, Util.avoidNull(bean.getTRI_NAME()));// 取引先名称
            addCell(newrow, col++, Util.avoidNull(bean.getCITY_CODE()));// 工事コード
            addCell(newrow, col++, Util.avoidNull(bean.getCITY_NAME()));// 工事名称

            // The last column is filled only for output type 0. There, a SINKOKUKBN of 0 shows the
            // word for key C02099, and any other value shows the depreciation kind name from
            // FaConst. Other output types write a blank, so each row still has a cell under the
            // last heading.
            if (condition.getOutputType() == 0) {
                if (bean.getSINKOKUKBN() == 0) {
                    addCell(newrow, col++, getWord("C02099")); // アドオン
                } else {
                    addCell(newrow, col++, getWord(FaConst.getDeprKindName(bean.getDEPR_KIND()))); // 償却区分
                }
            } else {
                addCell(newrow, col++, ""); // 出力タイプが0以外の時は空白
            }

            row++;
        }
    }

    /**
     * シートの作成
     * @param company
     * @param faControll
     * @return HSSFSheet
     */
    protected HSSFSheet createSheet(Company company, FaControll faControll) {

        // The same word key is passed to addSheet for both of its arguments.
        HSSFSheet sheet = addSheet(getWord("C10643"), getWord("C10643"));

        // ヘッダー
        HSSFRow head = sheet.createRow(0);

        // Heading order must mirror the cells written in createReport. Each code/name pair is
        // built by appending the words for C00174 and C00518, in that order, to a base name.
        int col = 0;
        // 部門
        addHeaderCell(head, col++, getWord("C03991"));
        addHeaderCell(head, col++, getWord("C03992"));
        // 勘定科目
        addHeaderCell(head, col++, company.getAccountConfig().getItemName() + getWord("C00174"));
        addHeaderCell(head, col++, company.getAccountConfig().getItemName() + getWord("C00518"));
        addHeaderCell(head, col++, getWord("C00654"));
        addHeaderCell(head, col++, getWord("C03990"));

        if (faControll.isConsUse()) {
            addHeaderCell(head, col++, getWord("C03938"));
            addHeaderCell(head, col++, getWord("C04203"));
        }
        if (faControll.isDetUse()) {
            addHeaderCell(head, col++, getWord("C03933"));
            addHeaderCell(head, col++, getWord("C04204"));
        }
        if (faControll.isAssetGroupUse()) {
            addHeaderCell(head, col++, getWord("C03920"));
            addHeaderCell(head, col++, getWord("C03943"));
        }
        if (faControll.isKnrKbn1Use()) {
            // Management-level headings use the names held in FaControll, so they follow the
            // control data loaded for the company.
            addHeaderCell(head, col++, faControll.getKNR_NAME_1() + getWord("C00174"));
            addHeaderCell(head, col++, faControll.getKNR_NAME_1() + getWord("C00518"));
        }
        if (faControll.isKnrKbn2Use()) {
            addHeaderCell(head, col++, faControll.getKNR_NAME_2() + getWord("C00174"));
            addHeaderCell(head, col++, faControll.getKNR_NAME_2() + getWord("C00518"));
        }
        if (faControll.isKnrKbn3Use()) {
            addHeaderCell(head, col++, faControll.getKNR_NAME_3() + getWord("C00174"));
            addHeaderCell(head, col++, faControll.getKNR_NAME_3() + getWord("C00518"));
        }

        addHeaderCell(head, col++, getWord("C01105"));
        addHeaderCell(head, col++, getWord("C00927"));// 資産名称
        addHeaderCell(head, col++, getWord("C01101"));// 資産区分
        addHeaderCell(head, col++, getWord("C03980"));// 備考1
        addHeaderCell(head, col++, getWord("C03981"));// 備考2
        addHeaderCell(head, col++, getWord("C03982"));// 備考3
        addHeaderCell(head, col++, getWord("C03983"));// 備考4
        addHeaderCell(head, col++, getWord("C01138"));// 取得日
        addHeaderCell(head, col++, getWord("C00902"));// 処理日
        addHeaderCell(head, col++, getWord("C02829"));// 処理区分
        addHeaderCell(head, col++, getWord("C03988"));// 数量
        addHeaderCell(head, col++, getWord("C04044"));// 単位
        addHeaderCell(head, col++, getWord("C04101"));// 使用状況
        addHeaderCell(head, col++, getWord("C01165"));// 償却方法
        addHeaderCell(head, col++, getWord("C00350"));// 償却年数
        addHeaderCell(head, col++, getWord("C01166"));// 償却率
        addHeaderCell(head, col++, getWord("C00198")); // 取得原価
        addHeaderCell(head, col++, getWord("C04155"));// 特別償却積立金
        addHeaderCell(head, col++, getWord("C03977"));// 残存価格
        addHeaderCell(head, col++, getWord("C04157"));// 償却限度額
        addHeaderCell(head, col++, getWord("C04158"));// 開始時償却保証原価
        addHeaderCell(head, col++, getWord("C04159"));// 現在帳簿原価
        addHeaderCell(head, col++, getWord("C04160"));// 償却保証原価
        addHeaderCell(head, col++, getWord("C04174"));// 改訂後取得原価
        addHeaderCell(head, col++, getWord("C04161"));// 本年償却累計(会計)
        addHeaderCell(head, col++, getWord("C00786"));// 累計償却高(会計)
        addHeaderCell(head, col++, getWord("C00830"));// 本年減損累計
        addHeaderCell(head, col++, getWord("C04163"));// 累計減損高
        addHeaderCell(head, col++, getWord("C03924") + getWord("C00174"));// 取引先
        addHeaderCell(head, col++, getWord("C03924") + getWord("C00518"));// 取引先
        addHeaderCell(head, col++, getWord("C04164") + getWord("C00174"));// 工事
        addHeaderCell(head, col++, getWord("C04164") + getWord("C00518"));// 工事
        // This heading sits above the column that createReport fills only for output type 0.
        addHeaderCell(head, col++, getWord("C10628"));// 償却区分

        // ヘッダーの幅を出力結果に合わせて変更する
        setSheetWidth(sheet, faControll);

        return sheet;
    }

    /**
     * シートの幅設定
     * @param sheet
     * @param faControll
     */
    protected void setSheetWidth(HSSFSheet sheet, FaControll faControll) {

        // Widths are in POI units of 1/256 of a character, so width (3800) is about 15 characters
        // and width_l (9500) about 37. Widths are set from index 0 using the same flag tests as
        // the header, so each enabled pair shifts every later width by two columns.
        short col = 0;
        int width = 3800;
        int width_l = 9500;

        // 部門
        sheet.setColumnWidth(col++, (short) width);
        sheet.setColumnWidth(col++, (short) width_l);
        // 勘定科目
        sheet.setColumnWidth(col++, (short) width);
        sheet.setColumnWidth(col++, (short) width_l);
        sheet.setColumnWidth(col++, (short) width);
        sheet.setColumnWidth(col++, (short) width_l);

        if (faControll.isConsUse()) {
            sheet.setColumnWidth(col++, (short) width);
            sheet.setColumnWidth(col++, (short) width_l);
        }
        if (faControll.isDetUse()) {
            sheet.setColumnWidth(col++, (short) width);
            sheet.setColumnWidth(col++, (short) width_l);
        }
        if (faControll.isAssetGroupUse()) {
            // The asset group code column gets 5000 instead of the usual width.
            sheet.setColumnWidth(col++, (short) (3800 + 1200));
            sheet.setColumnWidth(col++, (short) width_l);
        }
        if (faControll.isKnrKbn1Use()) {
            sheet.setColumnWidth(col++, (short) width);
            sheet.setColumnWidth(col++, (short) width_l);
        }
        if (faControll.isKnrKbn2Use()) {
            sheet.setColumnWidth(col++, (short) width);
            sheet.setColumnWidth(col++, (short) width_l);
        }
        if (faControll.isKnrKbn3Use()) {
            sheet.setColumnWidth(col++, (short) width);
            sheet.setColumnWidth(col++, (short) width_l);
        }

        // The remaining widths are offsets from width. Every result lies between 2900 and 9500,
        // well inside the short range that the casts require.
        sheet.setColumnWidth(col++, (short) (width + 1800));
        sheet.setColumnWidth(col++, (short) width_l);
        sheet.setColumnWidth(col++, (short) (width - 900));
        sheet.setColumnWidth(col++, (short) (width + 1200));
        sheet.setColumnWidth(col++, (short) (width + 1200));
        sheet.setColumnWidth(col++, (short) (width + 1200));
        sheet.setColumnWidth(col++, (short) (width + 1200));
        sheet.setColumnWidth(col++, (short) (width + 300));
        sheet.setColumnWidth(col++, (short) (width + 300));

        sheet.setColumnWidth(col++, (short) (width - 900));
        sheet.setColumnWidth(col++, (short) (width - 800));
        sheet.setColumnWidth(col++, (short) (width - 500));
        sheet.setColumnWidth(col++, (short) (width - 900));

        sheet.setColumnWidth(col++, (short) (width - 900));
        sheet.setColumnWidth(col++, (short) (width - 900));
        sheet.setColumnWidth(col++, (short) (width - 800));

        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));
        sheet.setColumnWidth(col++, (short) (width + 1300));

        sheet.setColumnWidth(col++, (short) width_l);
        // 工事
        sheet.setColumnWidth(col++, (short) width);
        sheet.setColumnWidth(col++, (short) width_l);

        sheet.setColumnWidth(col++, (short) (width - 300));
    }

}
