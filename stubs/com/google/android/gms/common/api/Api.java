// Stand-in for Play services' Api: a token naming an API and the type of its options.
package com.google.android.gms.common.api;

public final class Api<O> {
}
