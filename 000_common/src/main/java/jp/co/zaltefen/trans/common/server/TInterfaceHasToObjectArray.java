package jp.co.zaltefen.trans.common.server;

/** TInterfaceHasToObjectArray. */
public interface TInterfaceHasToObjectArray {
}
