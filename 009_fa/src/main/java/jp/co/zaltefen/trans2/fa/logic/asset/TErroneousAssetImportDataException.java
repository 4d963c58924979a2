/*
 * A warning exception that gathers import errors, each one pairing an asset trade with its row
 * number and message. Errors are added one at a time through addErrorContent. ErrorContent is a
 * non-static inner class, so it can only be created through an instance of this exception.
 */
package jp.co.zaltefen.trans2.fa.logic.asset;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;

/**
 * 固定資産エラーデータをまとめたリスト
 */
public class TErroneousAssetImportDataException extends TWarningException {

    /** エラーコンテント保存用 */
    protected List<ErrorContent> errorList = null;

    /**
     * <B>取り込み対象を示す資産情報とエラー行とエラー内容をカプセル化するためのクラスになります。</B>
     */
    public class ErrorContent extends TransferBase {

        /** 資産情報 */
        protected FaTradeDtl dd;

        /** エラー行 */
        protected int rowNo = 0;

        /** エラー内容 */
        protected String error = null;

        /** コンストラクタ */
        public ErrorContent(FaTradeDtl dd, int rowNo, String error) {
            // The constructor stores its arguments as given, without checks; a null trade or
            // message is kept.
            this.dd = dd;
            this.setRowNo(rowNo);
            this.setError(error);
        }

        /**
         * Returns the trade passed to the constructor.
         */
        public FaTradeDtl getOtherSystemData() {
            return dd;
        }

        /** エラー内容を返す */
        public String getError(){
            return error;
        }

        /** エラー内容をセットする */
        public void setError(String error){
            this.error = error;
        }

        /** エラー行を返す */
        public int getRowNo(){
            return rowNo;
        }

        /** エラー行をセットする */
        public void setRowNo(int rowNo){
            this.rowNo = rowNo;
        }

    }

    /** エラーリスト取得 */
    public List<ErrorContent> getErrorList() {
        return this.errorList;
    }


    /** エラー内容を追加 */
    public void addErrorContent(ErrorContent content) {
        // The list is created on the first add, so getErrorList returns null until an error has
        // been added.
        if (errorList == null) {
            errorList = new ArrayList<ErrorContent>();
        }
        errorList.add(content);
    }

}
