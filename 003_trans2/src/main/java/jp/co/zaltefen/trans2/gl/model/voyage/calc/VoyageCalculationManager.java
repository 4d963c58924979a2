package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.voyage.Voyage;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;

/**
 * 航海日誌マネージャ
 */
public interface VoyageCalculationManager {

    /**
     * 航海日誌データを取得する
     * 
     * @param condition 検索条件
     * @return 航海日誌データ
     * @throws TException
     */
    public List<VoyageCalculation> get(VoyageSearchCondition condition) throws TException;

    /**
     * 航海日誌ＳＴを取得します。
     * 
     * @return 航海日誌ＳＴ
     * @throws TException
     */
    public VoyageInit getVoyageInit() throws TException;

    /**
     * 航海日誌計算ExcelをByte情報にする
     * 
     * @param dataList
     * @return 帳票のバイナリデータ
     * @throws TException
     */
    public byte[] getExcel(List<VoyageCalculation> dataList) throws TException;

    /**
     * 再計算前の航海日誌ExcelをByte情報にする
     * 
     * @param dataList
     * @return 帳票のバイナリデータ
     * @throws TException
     */
    public byte[] getVoyageExcel(List<Voyage> dataList) throws TException;

    /**
     * 航海日誌PDF
     * 
     * @param searchConditon
     * @return 帳票のバイナリデータ
     * @throws TException
     */
    public byte[] getPDF(VoyageSearchCondition searchConditon) throws TException;

    /**
     * 再計算実績の登録
     * 
     * @param condition
     * @param dataList
     * @return バイナリデータ
     * @throws TException
     */
    public byte[] entrySlip(VoyageSearchCondition condition, List<VoyageCalculation> dataList) throws TException;
}
