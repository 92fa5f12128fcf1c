package br.com.alvoto.coletor;

public final class BuildConfig {
	public static final boolean DEBUG = Boolean.parseBoolean("true");
	public static final String APPLICATION_ID = "br.com.alvoto.coletor";
	public static final String BUILD_TYPE = "debug";
	public static final int VERSION_CODE = 1;
	public static final String VERSION_NAME = "2.6";
}
