package jp.co.zaltefen.trans2.gl.model.othersystem;

import java.io.File;
import java.util.List;

/**
 * 他システム取込データを
 * CSVより　OtherSystemDataクラスに変換
 */
public interface OtherSystemDataConverter {

    /**
     * CSVより　OtherSystemDataクラスに変換
     * 
     * @param inputFile csvファイル
     * @return OtherSystemDataのリスト
     * @throws TErroneousOtherSystemDataException 変換内容のチェックエラーを含む例外
     * @throws Exception その他の例外
     */
    public List<? extends OtherSystemData> toOtherSystemData(File inputFile) throws TErroneousOtherSystemDataException, Exception;

}
