package jp.co.zaltefen.trans2.tc.model.image;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社内管理用マスタ Manager
 */
public interface ImageMasterManager {

    /**
     * 画像データを取得する
     * 一つもデータが無い場合は、空の状態で全種類のデータを作成して返す
     * マスタ登録後は登録した結果を返す
     * 
     * @return List
     * @throws TException
     */
    public List<TcImgMst> getData() throws TException;

    /**
     * 画像データをセットする
     * マスタにすでに有る場合は更新、なければ新規登録
     * 
     * @param imageList 画像データリスト
     * @throws TException
     */
    public void setData(List<TcImgMst> imageList) throws TException;
}
