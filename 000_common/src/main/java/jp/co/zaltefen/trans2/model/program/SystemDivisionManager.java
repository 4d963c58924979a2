package jp.co.zaltefen.trans2.model.program;

/** SystemDivisionManager */
public interface SystemDivisionManager {
}
