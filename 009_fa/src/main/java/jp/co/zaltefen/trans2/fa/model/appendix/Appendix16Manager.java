package jp.co.zaltefen.trans2.fa.model.appendix;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 別表第十六(一)・(二)明細書
 */
public interface Appendix16Manager {

    /**
     * 別表第十六(一)データを取得する
     * 
     * @param condition
     * @return 別表第十六(一)Book
     * @throws TException
     */
    Appendix16_1Book getAppendix16_1Book(Appendix16_1SearchCondition condition) throws TException;

    /**
     * 別表第十六(一)のExcelデータを取得する
     * 
     * @param condition
     * @return Excelファイルデータ
     * @throws TException
     */
    byte[] getAppendix16_1Excel(Appendix16_1SearchCondition condition) throws TException;

    /**
     * 別表第十六(二)データを取得する
     * 
     * @param condition
     * @return 別表第十六(二)Book
     * @throws TException
     */
    Appendix16_2Book getAppendix16_2Book(Appendix16_2SearchCondition condition) throws TException;

    /**
     * 別表第十六(二)のExcelデータを取得する
     * 
     * @param condition
     * @return Excelファイルデータ
     * @throws TException
     */
    byte[] getAppendix16_2Excel(Appendix16_2SearchCondition condition) throws TException;
}
