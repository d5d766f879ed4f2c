// Stand-in for the QiYu customer-service SDK: no service desk on this machine, so opening the chat opens nothing.
package com.qiyukf.nimlib.g.b;

/** The SDK's local database connection, under the shrunk name its callers use; the stand-in keeps no database. */
public class b_2 {
}
