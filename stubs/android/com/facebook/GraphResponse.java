// Stand-in for com.facebook.GraphResponse (Facebook login SDK): the stand-in's answers carry
// nothing beyond the JSON object they come with.
package com.facebook;

public class GraphResponse {
}
