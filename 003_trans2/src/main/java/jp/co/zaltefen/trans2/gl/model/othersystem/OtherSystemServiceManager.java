package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.io.File;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 他システム取込データ
 */
public interface OtherSystemServiceManager {

    /**
     * 他システムの取込データを取得.
     * 
     * @param condition 会社コード
     * @return OtherSystemData.
     * @throws TException
     */
    public List<? extends OtherSystemData> get(String condition) throws TException;

    /**
     * CSVを取り込む
     * 
     * @param inputFile csvファイル
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     * @throws Exception その他の例外
     */
    public void importCSV(File inputFile) throws TErroneousOtherSystemDataException, Exception;

    /**
     * CSVから変換済みのOtherSystemDataを受け取り、取り込む
     *
     * @param otherSystemData OtherSystemDataの配列
     * @throws TException
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     */
    public void takeInData(List<? extends OtherSystemData> otherSystemData) throws TErroneousOtherSystemDataException,
            TException;

    /**
     * 他システムの取込データを削除.
     * 
     * @param otherSystemData OtherSystemData.
     * @throws TException
     */
    public void delete(OtherSystemData otherSystemData) throws TException;

    /**
     * 他システムの取込データを削除.
     * 
     * @param otherSystemData OtherSystemData.
     * @throws TException
     */
    public void delete(List<? extends OtherSystemData> otherSystemData) throws TException;

    /**
     * 取込データを受け入れる
     * 
     * @param otherSystemData OtherSystemData.
     * @return 伝票番号のリスト
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     * @throws TException
     */
    public List<String> acceptData(OtherSystemData otherSystemData) throws TErroneousOtherSystemDataException,
            TException;

    /**
     * エラー一覧のExcelを出力
     * 
     * @param errorData エラー一覧
     * @return Excelのバイト列
     * @throws TException
     */
    public byte[] getErrorListExcel(List<TErroneousOtherSystemDataException.ErrorContent> errorData) throws TException;

    /**
     * 他システムの取込(行単位)をcsv形式で取得.
     * 
     * @param data OtherSystemData.
     * @return csv.
     * @throws TException
     */
    public byte[] getOtherSystemCsv(OtherSystemData data) throws TException;

    /**
     * 存在確認
     * 
     * @param companyCode 会社コード
     * @param slipNo 伝票番号
     * @return true：存在する, false：存在しない
     * @throws TException
     */
    boolean isExists(String companyCode, String slipNo) throws TException;

}
