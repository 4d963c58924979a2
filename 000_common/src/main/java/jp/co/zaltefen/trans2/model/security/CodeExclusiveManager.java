package jp.co.zaltefen.trans2.model.security;

/** CodeExclusiveManager */
public interface CodeExclusiveManager {
}
