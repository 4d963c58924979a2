package jp.co.zaltefen.trans2.gl.model.slip;

/**
 * 振戻伝票Managerインターフェイス
 */
public interface InputReversingSlipManager extends InputGLSlipManager {

}
