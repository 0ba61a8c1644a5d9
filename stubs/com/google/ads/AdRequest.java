// Stand-in for the AdMob SDK's ad request: the stand-in AdView requests nothing with it.
package com.google.ads;

public class AdRequest
{
}
